/*
 * Keeps one interstitial ad per clean type in a map of slots. preLoad replaces a type's slot and
 * starts loading; show displays the ad if it is ready; release and destroy free the ads. init must
 * store an activity first, because preLoad and show do nothing while it is null. Each slot is also
 * its ad's listener, so a load error or a close hands onAdClose to whoever is waiting. Subclasses
 * override only unitId.
 */
package com.pelnonex.sdk.helper.cue;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.animation.manager.core.config.PelnoNexManager;

import ad.provider.AdCallbacks;
import ad.provider.FunInterstitialAd;

import java.util.HashMap;
import java.util.Map;

/** Loads and shows the clean screens' full-screen ad, one per clean type. */
public class AdHelper {
    private static final String TAG = "AdHelper";
    /**
     * Each subclass has its own instance, so each keeps its own slots and activity.
     */
    private static final AdHelper INSTANCE = new AdHelper();
    private final Map<String, Slot> slots = new HashMap<>();
    private Activity activity;

    protected AdHelper() {
    }

    public static AdHelper getInstance() {
        return INSTANCE;
    }

    /** The ad unit this helper loads. */
    protected String unitId() {
        return PelnoNexManager.getInstance().getFullVideoAdUnitId();
    }

    public void init(Activity activity, boolean isFromInApp) {
        this.activity = activity;
    }

    /** Starts loading the ad for this clean type when ads are on. */
    public void preLoad(String type) {
        String unitId = unitId();
        if (activity == null || !PelnoNexManager.getInstance().isShowAd() || TextUtils.isEmpty(unitId)) {
            return;
        }
        // Destroys any earlier ad of this type first, so a replaced slot's ad is not left alive.
        release(type);
        Slot slot = new Slot(new FunInterstitialAd(activity));
        slots.put(type, slot);
        // The slot receives the load callbacks; an error before show finds no listener and does
        // nothing.
        slot.ad.loadAd(activity, unitId, 0, "", slot);
    }

    /** Shows the ad when ready; the listener hears onAdClose when it closes, fails or is absent. */
    public void show(InterstitialAdListener listener, String type) {
        Slot slot = slots.get(type);
        try {
            if (slot != null && activity != null && slot.ad.isAdReady()) {
                // The listener is stored before showAd, so a close or error during showing reaches
                // it.
                slot.closeListener = listener;
                slot.ad.showAd(activity);
                return;
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "show failed", e);
            if (slot != null) {
                // Cleared so a later callback from this slot cannot call the listener again after
                // the close below.
                slot.closeListener = null;
            }
        }
        // Reached when no ready ad exists or showing threw, so the caller still hears onAdClose.
        close(listener);
    }

    public void release(String type) {
        Slot slot = slots.remove(type);
        if (slot != null) {
            slot.ad.destroy();
        }
    }

    public void destroy() {
        for (Slot slot : slots.values()) {
            slot.ad.destroy();
        }
        slots.clear();
        activity = null;
    }

    private static void close(InterstitialAdListener listener) {
        if (listener != null) {
            listener.onAdClose();
        }
    }

    /** Told when the full-screen ad is gone. */
    public interface InterstitialAdListener {
        void onAdClose();
    }

    /** One loaded ad and who waits for it to close. */
    private static class Slot implements AdCallbacks.AdListener {
        final FunInterstitialAd ad;
        InterstitialAdListener closeListener;

        Slot(FunInterstitialAd ad) {
            this.ad = ad;
        }

        private void closed() {
            // Clears the listener before calling it, so a second close or error notifies no one.
            InterstitialAdListener listener = closeListener;
            closeListener = null;
            close(listener);
        }

        @Override
        public void onLoaded() {
        }

        @Override
        public void onError(int code, String message) {
            closed();
        }

        @Override
        public void onClick() {
        }

        @Override
        public void onClosed() {
            closed();
        }

        @Override
        public void onShow(Object view, Object info) {
        }

        @Override
        public void onRewardVerify(boolean verified, String extra) {
        }
    }
}
