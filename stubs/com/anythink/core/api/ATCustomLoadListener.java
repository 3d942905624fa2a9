// Stand-in for the AnyThink SDK's listener of a custom network's load.
package com.anythink.core.api;

public interface ATCustomLoadListener {
    void onAdLoadError(String code, String message);

    void onAdCacheLoaded(BaseAd... ads);
}
