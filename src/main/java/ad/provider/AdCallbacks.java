/*
 * Four callback interfaces sit in a holder class that cannot be created: one for splash ads, one
 * for general ads (it also carries the reward check), one for native ads that arrive as a batch,
 * and one for events on a single ad.
 */
package ad.provider;

import java.util.List;

import cui.AdData;

/** The listeners through which the ad loaders and views report to their callers. */
public final class AdCallbacks {
    /**
     * The private constructor means the class only groups the nested interfaces.
     */
    private AdCallbacks() {
    }

    public interface SplashAdListener {
        void onAdLoaded(int platform, Object ad);

        void onTimeout();

        void onError(int code, String message);

        void onAdShow(Object ad, Object info);

        void onAdClicked();

        void onAdDismissed();
    }

    public interface AdListener {
        void onLoaded();

        void onError(int code, String message);

        void onClick();

        void onClosed();

        void onShow(Object ad, Object info);

        void onRewardVerify(boolean verified, String extra);
    }

    public interface NativeAdListener {
        void onError(int code, String message);

        /**
         * All the loaded ads arrive together in one call, as a list.
         */
        void onAdsLoaded(List<AdData> ads);
    }

    public interface AdEventListener {
        void onAdShow();

        void onClick();

        void onError(int code, String message);
    }
}
