/*
 * Lays children out as a FrameLayout and lets each child's LayoutParams carry a Behavior. During a
 * nested vertical scroll, each child's Behavior is offered, in child order, the part of dy not yet
 * taken, and the amounts taken add up in consumed[1]. The layout-param overrides give added
 * children this class's LayoutParams, so the cast in onNestedPreScroll holds.
 */
package com.kwad.sdk.lib.desigin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** A FrameLayout whose children may carry a Behavior that takes part in nested vertical scrolls. */
public class KSCoordinatorLayout extends FrameLayout {
    public KSCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        // Only scrolls with a vertical axis are accepted; a purely horizontal one gets false, so
        // no pre-scroll calls follow.
        return (axes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Behavior behavior = ((LayoutParams) child.getLayoutParams()).getBehavior();
            if (behavior != null) {
                // Each behavior sees only what is left: with dy 30 and a first behavior that takes
                // 20, the next gets 10 and consumed[1] ends at 30. consumed[0] is never touched,
                // so dx passes on in full.
                consumed[1] += behavior.onNestedPreScroll(child, dy - consumed[1]);
            }
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Returning false for other params makes ViewGroup convert them through
        // generateLayoutParams(ViewGroup.LayoutParams), which keeps the sizes but starts with no
        // Behavior.
        return p instanceof LayoutParams;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params fill the layout in both directions.
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /** A child's layout params, with its Behavior. */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        private Behavior mBehavior;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public Behavior getBehavior() {
            return mBehavior;
        }

        public void setBehavior(Behavior behavior) {
            mBehavior = behavior;
        }
    }

    /** How a child reacts to a nested scroll; the base takes none of it. */
    public static class Behavior {
        /** Returns how much of dy the child took. */
        public int onNestedPreScroll(View child, int dy) {
            return 0;
        }
    }
}
