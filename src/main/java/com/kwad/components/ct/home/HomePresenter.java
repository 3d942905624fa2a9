/*
 * Stores the caller context as HomeCallerContext before the base bind runs, so mHomeContext is set
 * once binding proceeds.
 */
package com.kwad.components.ct.home;

import com.kwad.sdk.mvp.Presenter;

/** A presenter of the home page. */
public class HomePresenter extends Presenter {
    protected HomeCallerContext mHomeContext;

    @Override
    public void bind(Object callerContext) {
        mHomeContext = (HomeCallerContext) callerContext;
        super.bind(callerContext);
    }
}
