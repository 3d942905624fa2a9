// Stand-in for the GroMore SDK's native ad: registered, it reports a show; its click views report clicks.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class GMNativeAd {
    private GMNativeAdListener listener;

    /**
     * Only clickViews are used; the GroMore SDK also binds the container, views and binder ids.
     */
    public void registerView(ViewGroup container, List<View> views, List<View> clickViews, GMViewBinder binder) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClick();
                }
            });
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdShow();
            }
        });
    }

    public void setNativeAdListener(GMNativeAdListener listener) {
        this.listener = listener;
    }
}
