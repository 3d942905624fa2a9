// Stand-in for the Pangle (CSJ) SDK's native ad: registered, it reports a show; its click views report clicks.
package com.bykv.vk.openvk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class TTNtObject {
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onClicked(v, this));
        }
        for (View view : creativeViews) {
            view.setOnClickListener(v -> listener.onCreativeClick(v, this));
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onShow(this));
    }

    public interface AdInteractionListener {
        void onCreativeClick(View view, TTNtObject ad);

        void onShow(TTNtObject ad);

        void onClicked(View view, TTNtObject ad);
    }
}
