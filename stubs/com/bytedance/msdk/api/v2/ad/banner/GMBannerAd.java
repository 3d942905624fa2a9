// Stand-in for the GroMore SDK's banner: no ad unless a test serves one; shown, it reports a show, clicked, a click.
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

public class GMBannerAd {
    private static int served;
    private final Activity activity;
    private GMBannerAdListener listener;
    private View bannerView;

    /**
     * adUnitId is ignored here, unlike GroMore, which loads ads for that unit.
     */
    public GMBannerAd(Activity activity, String adUnitId) {
        this.activity = activity;
    }

    /** The next load delivers this many banners. */
    public static void serve(int banners) {
        served = banners;
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotBanner slot, GMBannerAdLoadCallback callback) {
        int banners = served;
        served = 0;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (banners > 0) {
                bannerView = createBanner(slot);
                callback.onAdLoaded();
            } else {
                callback.onAdFailedToLoad(new AdError(20005, "no fill"));
            }
        });
    }

    private View createBanner(GMAdSlotBanner slot) {
        View view = new View(activity);
        view.setLayoutParams(new ViewGroup.LayoutParams(slot.getImageAdWidth(), slot.getImageAdHeight()));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        });
        return view;
    }

    public View getBannerView() {
        return bannerView;
    }

    public void destroy() {
        bannerView = null;
        listener = null;
    }
}
