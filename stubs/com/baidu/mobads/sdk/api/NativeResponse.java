// Stand-in for the Baidu ad SDK's native ad: registered, it reports exposure; its click views report clicks.
package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class NativeResponse {
    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClick());
        }
        new Handler(Looper.getMainLooper()).post(listener::onADExposed);
    }

    public interface AdInteractionListener {
        void onADExposureFailed(int reason);

        void onADStatusChanged();

        void onAdUnionClick();

        void onADExposed();

        void onAdClick();
    }
}
