package app.ads.custom.mediation;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;

/** Names the GroMore custom network and its SDK version for the AnyThink adapters. */
public final class GMCustomInitManager {
    private static final GMCustomInitManager INSTANCE = new GMCustomInitManager();
    private static final String NETWORK_NAME = "GroMore";

    private GMCustomInitManager() {
    }

    public static GMCustomInitManager getInstance() {
        return INSTANCE;
    }

    public String getNetworkName() {
        return NETWORK_NAME;
    }

    public String getNetworkVersion() {
        return GMMediationAdSdk.getSdkVersion();
    }
}
