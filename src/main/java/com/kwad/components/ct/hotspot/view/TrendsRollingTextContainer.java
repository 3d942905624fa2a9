/*
 * Runs the rolling cycle. startScroll posts mRollRunnable after 3 s, and fadeOut picks the next
 * index and starts the fade-out. FadeOutListener then swaps the index, shows the new title and
 * fades it in. FadeInListener schedules the next roll. The loop runs only if these listeners are
 * set on mFadeOutAnimation and mFadeInAnimation, which are public fields this class does not
 * create. mTrendList must be set and initView called before showCurrentTrend or startScroll.
 */
package com.kwad.components.ct.hotspot.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.kwad.components.ct.response.model.hotspot.HotspotInfo;
import com.kwad.sdk.R;

import java.util.List;

/** Shows one hotspot title at a time and, with two or more, rolls to the next one every few seconds. */
public class TrendsRollingTextContainer extends FrameLayout {
    /**
     * Measured from the end of one fade-in to the next fade-out, so a full cycle is 3 s plus both
     * fade durations.
     */
    private static final long ROLL_INTERVAL_MS = 3000L;

    public List<HotspotInfo> mTrendList;
    public int mCurrentIndex;
    public int mNextIndex;
    public AlphaAnimation mFadeOutAnimation;
    public AlphaAnimation mFadeInAnimation;
    private TextView mTrendName;
    /**
     * One Runnable instance, so removeCallbacks can cancel the roll that is waiting.
     */
    private final Runnable mRollRunnable = this::fadeOut;

    public TrendsRollingTextContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initView() {
        // Calling initView twice keeps the first TextView instead of adding a second one.
        if (mTrendName != null) {
            return;
        }
        mTrendName = new TextView(getContext());
        mTrendName.setSingleLine();
        mTrendName.setEllipsize(TextUtils.TruncateAt.END);
        mTrendName.setTextColor(ContextCompat.getColor(getContext(), R.color.ksad_trends_rolling_text));
        addView(mTrendName);
    }

    public void showCurrentTrend() {
        // Needs initView to have run and mCurrentIndex to be inside a non-empty list.
        mTrendName.setText(mTrendList.get(mCurrentIndex).name);
    }

    public void startScroll() {
        // With fewer than two hotspots nothing rolls and the one title stays. stopScroll uses the
        // same guard, because nothing was posted.
        if (mTrendList == null || mTrendList.size() < 2) {
            return;
        }
        // Stopping first makes a restart leave just one pending roll instead of two.
        stopScroll();
        scheduleRoll();
    }

    public void stopScroll() {
        if (mTrendList == null || mTrendList.size() < 2) {
            return;
        }
        removeCallbacks(mRollRunnable);
        mTrendName.clearAnimation();
    }

    void scheduleRoll() {
        postDelayed(mRollRunnable, ROLL_INTERVAL_MS);
    }

    void fadeIn() {
        mTrendName.startAnimation(mFadeInAnimation);
    }

    private void fadeOut() {
        // Wraps around, e.g. with 3 hotspots index 2 goes to (2 + 1) % 3 = 0. It only becomes
        // current once the fade-out ends.
        mNextIndex = (mCurrentIndex + 1) % mTrendList.size();
        mTrendName.startAnimation(mFadeOutAnimation);
    }

    /** The fade-out listener: shows the next hotspot and fades it in. */
    public static class FadeOutListener implements Animation.AnimationListener {
        private final TrendsRollingTextContainer mContainer;

        public FadeOutListener(TrendsRollingTextContainer container) {
            mContainer = container;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // The index and text change only after the fade-out ends, so the swap happens while
            // the text is faded out.
            mContainer.mCurrentIndex = mContainer.mNextIndex;
            mContainer.showCurrentTrend();
            mContainer.fadeIn();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    /** The fade-in listener: schedules the next roll. */
    public static class FadeInListener implements Animation.AnimationListener {
        private final TrendsRollingTextContainer mContainer;

        public FadeInListener(TrendsRollingTextContainer container) {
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
}
