/*
 * Callbacks from PelnoNexActivity, called in this order: animation start, animation end,
 * full-screen ad, result fragment, then activity finish when it is destroyed.
 */
package com.callback.clean.listener;

import android.content.Context;

import com.pelnonex.sdk.helper.cue.AdHelper;

/** What the clean screen tells its caller. */
public interface PelnoNexListener {
    /**
     * Read after the ad to show how much rubbish was cleaned.
     */
    long getRubbishSize();

    void onShowResultFragment(Context context, String cleanType);

    void onAnimationStart();

    void onShowFullVideoAd(AdHelper.InterstitialAdListener adListener);

    void onAnimationEnd(Context context, String cleanType);

    void onActivityFinish(String cleanType);

    void onAnimationError();
}
