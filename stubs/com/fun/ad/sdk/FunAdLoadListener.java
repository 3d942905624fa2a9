// Stand-in for the Fun ad SDK's load listener: loaded, or an error.
package com.fun.ad.sdk;

public interface FunAdLoadListener {
    void onAdLoaded(String sid);

    void onError(String sid);
}
