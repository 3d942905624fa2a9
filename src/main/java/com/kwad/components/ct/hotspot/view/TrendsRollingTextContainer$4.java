package com.kwad.components.ct.hotspot.view;

import android.view.animation.Animation;

/** The fade-in listener: schedules the next roll. */
public class TrendsRollingTextContainer$4 implements Animation.AnimationListener {
    private final TrendsRollingTextContainer mContainer;

    public TrendsRollingTextContainer$4(TrendsRollingTextContainer container) {
        mContainer = container;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        mContainer.scheduleRoll();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
