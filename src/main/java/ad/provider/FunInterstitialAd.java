/*
 * Loads and shows one full-screen interstitial through FunAdFactory and forwards its events to an
 * AdCallbacks.AdListener. loadAd tears down the previous ad and requests one ad sized to the
 * screen in dp. On success it stamps loadTime and sets adLoaded before telling the listener.
 * showAd only goes ahead while isAdReady holds, which needs the loaded flag, SDK readiness and an
 * age of at most thirty minutes. An error or the ad being shown or closed clears adLoaded and
 * loadTime, so showAd does nothing after that until the next successful load.
 */
package ad.provider;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.fun.ad.sdk.FunAdFactory;
import com.fun.ad.sdk.FunAdInteractionListener;
import com.fun.ad.sdk.FunAdLoadListener;
import com.fun.ad.sdk.FunAdSdk;
import com.fun.ad.sdk.FunAdSlot;

import cui.ScreenUtils;
import cui.StringDecoder;

public class FunInterstitialAd {

    /**
     * 30 * 60 * 1000 = 1,800,000 ms, the age limit checked in isAdReady.
     */
    public static final long AD_VALID_MS = 30 * 60 * 1000;
    public FunAdFactory adFactory;
    public String adSlotId;
    public boolean adLoaded = false;
    /**
     * Wall-clock milliseconds of the last successful load, where 0 means there is none.
     */
    public long loadTime = 0;
    public AdCallbacks.AdListener listener;

    /**
     * The activity is not kept. All setup happens in loadAd.
     */
    public FunInterstitialAd(Activity activity) {

    }

    public void loadAd(Activity activity, String cueId, int awardNum, String awardName, AdCallbacks.AdListener adCallback) {
        // destroy runs first, so the old slot is released and the old listener dropped before the
        // new ones are stored.
        destroy();

        adSlotId = cueId;
        listener = adCallback;

        adFactory = FunAdSdk.getAdFactory();
        // Width and height are the screen size converted from px to dp, and setAdCount(1) asks for
        // a single ad.
        FunAdSlot adSlot = new FunAdSlot.Builder()
                .setExpressWidth(ScreenUtils.pxToDp(activity, ScreenUtils.getScreenWidth(activity)))
                .setExpressHeight(ScreenUtils.pxToDp(activity, ScreenUtils.getScreenHeight(activity)))
                .setSid(adSlotId)
                .setAdCount(1)
                .build();

        adFactory.loadAd(activity, adSlot, createLoadListener(activity,adCallback));
    }


    private FunAdLoadListener createLoadListener(Activity activity, final AdCallbacks.AdListener listener) {
        return new FunAdLoadListener() {
            @Override
            public void onError(String sid) {
                // A load failure carries no numeric code, so Integer.MIN_VALUE is reported, and
                // reportError clears the loaded state before the listener hears of it.
                reportErrorTo(FunInterstitialAd.this, Integer.MIN_VALUE, StringDecoder.decode(""), listener);
            }

            @Override
            public void onAdLoaded(String sid) {
                // Time and flag are set first, so the state is in place when onLoaded runs 100 ms
                // later on the main looper.
                setLoadTime(FunInterstitialAd.this, System.currentTimeMillis());
                setAdLoaded(FunInterstitialAd.this, true);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onLoaded();
                        }

                    }
                }, 100);
            }
        };
    }

    /**
     * 上报失败信息
     */
    private void reportError(int errorCode, String errorMsg, AdCallbacks.AdListener listener) {
        // Clearing comes before the callback, so a listener that checks isAdReady inside onError
        // sees false.
        clearAdState();
        if (listener != null) {
            listener.onError(errorCode, errorMsg);
        }
    }

    public void warmUpListener() {
        for (int i = 0; i < 87; i++) {
        }
    }

    public static void resetState(FunInterstitialAd interAd) {
        interAd.clearAdState();
    }

    /**
     * 静态方法上报失败信息
     */
    public static void reportErrorTo(FunInterstitialAd instance, int errorCode, String errorMsg, AdCallbacks.AdListener listener) {
        instance.reportError(errorCode, errorMsg, listener);
    }

    /**
     * 设置广告加载状态
     */
    public static boolean setAdLoaded(FunInterstitialAd instance, boolean loaded) {
        instance.adLoaded = loaded;
        return loaded;
    }

    /**
     * 设置广告加载时间
     */
    public static long setLoadTime(FunInterstitialAd instance, long timestamp) {
        instance.loadTime = timestamp;
        return timestamp;
    }

    /**
     * Afterwards adFactory is null, so isAdReady returns false until the next loadAd. adSlotId is
     * blanked only when a factory existed.
     */
    public void destroy() {
        clearAdState();
        if (listener != null) {
            listener = null;
        }
        if (adFactory != null) {
            adFactory.destroyAd(adSlotId);
            adSlotId = "";
        }
        adFactory = null;
    }

    public void showAd(Activity activity) {
        // This check also guarantees that adFactory is non-null below. The listener passed on is
        // the one stored by loadAd.
        if (!isAdReady()) {
            return;
        }
        adFactory.showAd(activity, null, adSlotId, createInteractionListener(activity, listener));
    }

    public boolean isAdReady() {
        // Example: an ad loaded at 1,000,000 and checked at 2,900,000 gives an elapsed time of
        // 1,900,000 ms. That is above 1,800,000, so the ad counts as expired even if the SDK
        // reports it ready.
        long elapsed = System.currentTimeMillis() - loadTime;

        boolean isvalid = elapsed <= AD_VALID_MS;
        if (adFactory != null && adLoaded) {
            return adFactory.isAdReady(adSlotId) && isvalid;
        }
        return false;
    }


    private FunAdInteractionListener createInteractionListener(Activity activity, final AdCallbacks.AdListener listener) {
        return new FunAdInteractionListener() {
            @Override
            public void onAdClicked(String sid) {
                if (listener != null) {
                    listener.onClick();
                }
            }

            @Override
            public void onAdClose(String sid) {
                // Clears the loaded state before the listener is told the ad closed.
                resetState(FunInterstitialAd.this);
                if (listener != null) {
                    listener.onClosed();
                }
            }

            @Override
            public void onAdError(String sid) {
                reportErrorTo(FunInterstitialAd.this, Integer.MIN_VALUE, StringDecoder.decode(""), listener);
            }

             @Override
             public void onAdShow(String sid) {
                 // Clears the state as soon as the ad shows, so isAdReady turns false and a
                 // repeated showAd does nothing until the next load.
                 resetState(FunInterstitialAd.this);
                 if (listener != null) {
                     listener.onShow(null, null);
                 }
             }

            @Override
            public void onRewardedVerify(String sid) {
                if (listener != null) {
                    // Reward verification is always reported as passed, with the slot id as the
                    // second argument.
                    listener.onRewardVerify(true, sid);
                }
            }
        };
    }

    private void clearAdState() {
        adLoaded = false;
        loadTime = 0;
    }

    public void warmUpFactory() {
        for (int i = 0; i < 40; i++) {
        }
    }

    /**
     * Returns the simple class name twice, so "FunInterstitialAd" gives
     * "FunInterstitialAdFunInterstitialAd". An empty name stays empty.
     */
    public String getDoubledClassName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }
}
