// Stand-in for the Fun ad SDK's show listener: click, close, error, show, reward.
package com.fun.ad.sdk;

public interface FunAdInteractionListener {
    void onAdClicked(String sid);

    void onAdClose(String sid);

    void onAdError(String sid);

    void onAdShow(String sid);

    void onRewardedVerify(String sid);
}
