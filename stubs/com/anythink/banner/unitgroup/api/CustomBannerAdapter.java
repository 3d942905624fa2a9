// Stand-in for the AnyThink banner SDK's base of a custom banner network; the SDK sets the listeners.
package com.anythink.banner.unitgroup.api;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATCustomLoadListener;

import java.util.Map;

public abstract class CustomBannerAdapter {
    public CustomBannerEventListener mImpressionEventListener;
    public ATCustomLoadListener mLoadListener;

    public abstract void destory();

    public abstract View getBannerView();

    public abstract String getNetworkName();

    public abstract String getNetworkPlacementId();

    public abstract String getNetworkSDKVersion();

    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> serviceExtras, Map<String, Object> localExtras);

    public abstract boolean startBiddingRequest(Context context, Map<String, Object> serviceExtras, Map<String, Object> localExtras, ATBiddingListener listener);
}
