package com.kwad.components.ct.hotspot.view;

import android.view.animation.Animation;

/** The fade-out listener: shows the next hotspot and fades it in. */
public class TrendsRollingTextContainer$3 implements Animation.AnimationListener {
    private final TrendsRollingTextContainer mContainer;

    public TrendsRollingTextContainer$3(TrendsRollingTextContainer container) {
        mContainer = container;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        mContainer.mCurrentIndex = mContainer.mNextIndex;
        mContainer.showCurrentTrend();
        mContainer.fadeIn();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
