/*
 * Base for the tube channel presenters: bind casts the context to TubeChannelCallerContext and
 * stores it before delegating to the superclass; any other context type throws ClassCastException.
 */
package com.kwad.components.ct.tube.channel.presenter;

import com.kwad.components.ct.tube.channel.TubeChannelCallerContext;
import com.kwad.sdk.mvp.Presenter;

/** A presenter of the tube channel page. */
public class TubeChannelBasePresenter extends Presenter {
    protected TubeChannelCallerContext mTubeChannelContext;

    @Override
    public void bind(Object callerContext) {
        mTubeChannelContext = (TubeChannelCallerContext) callerContext;
        super.bind(callerContext);
    }
}
