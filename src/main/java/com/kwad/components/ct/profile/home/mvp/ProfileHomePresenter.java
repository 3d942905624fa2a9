/*
 * Stores the caller context as ProfileHomeCallerContext before the base bind runs, so subclasses
 * can read mProfileContext while binding.
 */
package com.kwad.components.ct.profile.home.mvp;

import com.kwad.sdk.mvp.Presenter;

/** A presenter of the profile home page. */
public class ProfileHomePresenter extends Presenter {
    protected ProfileHomeCallerContext mProfileContext;

    @Override
    public void bind(Object callerContext) {
        mProfileContext = (ProfileHomeCallerContext) callerContext;
        super.bind(callerContext);
    }
}
