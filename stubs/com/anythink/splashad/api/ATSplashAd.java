// Stand-in for the AnyThink (TopOn) splash ad SDK's ATSplashAd: no ad unless a test serves one.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATSplashAd {
    private static ATAdInfo served;
    private final ATSplashAdListener listener;
    private ATAdInfo ad;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int timeout, String settings) {
        this.listener = listener;
    }

    /** The next load delivers this splash. */
    public static void serve(ATAdInfo ad) {
        served = ad;
    }

    public static void entryAdScenario(String placementId, String scenario) {
    }

    public void loadAd() {
        ad = served;
        served = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ad != null) {
                listener.onAdLoaded(false);
            } else {
                listener.onNoAdError(new AdError("4001", "no fill"));
            }
        });
    }

    /** Puts the splash into the container; a click on it is a click and ends the splash. */
    public void show(Activity activity, ViewGroup container) {
        if (ad == null) {
            return;
        }
        View view = new View(activity);
        view.setOnClickListener(v -> {
            listener.onAdClick(ad);
            container.removeView(view);
            listener.onAdDismiss(ad, new ATSplashAdExtraInfo());
        });
        container.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow(ad);
    }
}
