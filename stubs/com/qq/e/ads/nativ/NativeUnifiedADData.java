// Stand-in for the GDT ad SDK's native ad: bound, it reports exposure; its click views report clicks.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedADData {
    private final int patternType;
    private final String title;
    private final String iconUrl;
    private final String imgUrl;
    private final List<String> imgList;
    private NativeADEventListener listener;

    public NativeUnifiedADData(int patternType, String title, String iconUrl, String imgUrl, List<String> imgList) {
        this.patternType = patternType;
        this.title = title;
        this.iconUrl = iconUrl;
        this.imgUrl = imgUrl;
        this.imgList = imgList != null ? imgList : new ArrayList<>();
    }

    public int getAdPatternType() {
        return patternType;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Empty here, like getCTAText, and isAppAd is always false; GDT returns each ad's own values.
     */
    public String getDesc() {
        return "";
    }

    public boolean isAppAd() {
        return false;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public String getCTAText() {
        return "";
    }

    /**
     * Exposure is posted at once here; GDT reports it when the ad becomes visible.
     */
    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params, List<View> clickViews) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onADClicked();
                }
            });
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onADExposed();
            }
        });
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.listener = listener;
    }
}
