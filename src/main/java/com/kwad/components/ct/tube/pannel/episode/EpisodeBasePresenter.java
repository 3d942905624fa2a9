package com.kwad.components.ct.tube.pannel.episode;

import com.kwad.sdk.mvp.Presenter;

/** A presenter of one episode row of the panel. */
public class EpisodeBasePresenter extends Presenter {
    protected EpisodeCallerContext mCallerContext;

    @Override
    public void bind(Object callerContext) {
        mCallerContext = (EpisodeCallerContext) callerContext;
        super.bind(callerContext);
    }
}
