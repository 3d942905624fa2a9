package com.kwad.sdk.lib.desigin;

import android.view.View;

/** Scrolls the app bar up by at most the scrollable size and back down to its place. */
public class CustomReboundBehavior extends KSCoordinatorLayout.Behavior {
    private int mScrollableSize;

    public void setScrollableSize(int size) {
        mScrollableSize = size;
    }

    @Override
    public int onNestedPreScroll(View child, int dy) {
        float from = child.getTranslationY();
        float to = Math.min(0, Math.max(-mScrollableSize, from - dy));
        child.setTranslationY(to);
        return (int) (from - to);
    }
}
