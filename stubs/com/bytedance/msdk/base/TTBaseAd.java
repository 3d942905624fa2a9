// Stand-in for the GroMore SDK's loaded ad of one network.
package com.bytedance.msdk.base;

public abstract class TTBaseAd {
    public abstract String getAdNetWorkName();

    public abstract double getServerBiddingShowCpm();

    public abstract double getCpm();

    public abstract String getAdNetworkSlotId();
}
