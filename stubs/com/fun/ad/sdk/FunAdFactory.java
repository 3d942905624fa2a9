// Stand-in for the Fun ad SDK's ad factory: no ad unless a test serves some (FunAdSdk.serve).
package com.fun.ad.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class FunAdFactory {
    int served;
    private final Map<String, Integer> loaded = new HashMap<>();

    public void loadAd(Context context, FunAdSlot slot, FunAdLoadListener listener) {
        int ads = served;
        served = 0;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ads > 0) {
                loaded.put(slot.getSid(), ads);
                listener.onAdLoaded(slot.getSid());
            } else {
                listener.onError(slot.getSid());
            }
        });
    }

    public boolean isAdReady(String sid) {
        Integer ads = loaded.get(sid);
        return ads != null && ads > 0;
    }

    /** Shows a full-screen ad over the container (or the page); a click on it is a click and closes it. */
    public void showAd(Activity activity, ViewGroup container, String sid, FunAdInteractionListener listener) {
        if (!isAdReady(sid)) {
            listener.onAdError(sid);
            return;
        }
        loaded.put(sid, loaded.get(sid) - 1);
        ViewGroup parent = container != null ? container : (ViewGroup) activity.findViewById(android.R.id.content);
        View ad = new View(activity);
        ad.setOnClickListener(v -> {
            listener.onAdClicked(sid);
            parent.removeView(ad);
            listener.onAdClose(sid);
        });
        parent.addView(ad, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow(sid);
    }

    public void destroyAd(String sid) {
        loaded.remove(sid);
    }
}
