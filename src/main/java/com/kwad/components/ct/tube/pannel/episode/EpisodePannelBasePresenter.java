/*
 * Base for the episode panel presenters: bind casts the context to EpisodePannelCallerContext and
 * stores it before delegating to the superclass; any other context type throws ClassCastException.
 */
package com.kwad.components.ct.tube.pannel.episode;

import com.kwad.components.ct.tube.pannel.EpisodePannelCallerContext;
import com.kwad.sdk.mvp.Presenter;

/** A presenter of the episode panel. */
public class EpisodePannelBasePresenter extends Presenter {
    protected EpisodePannelCallerContext mPannelContext;

    @Override
    public void bind(Object callerContext) {
        mPannelContext = (EpisodePannelCallerContext) callerContext;
        super.bind(callerContext);
    }
}
