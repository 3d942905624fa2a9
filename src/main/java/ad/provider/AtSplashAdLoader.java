/*
 * Wraps an ATSplashAd so that a caller can load and show a splash ad through
 * AdCallbacks.SplashAdListener. loadAd drops any previous ad, builds a new one with a listener
 * adapter and starts loading, and show then puts that ad into a container. The adapter turns each
 * SDK callback into the matching callback on the caller's listener and does nothing when that
 * listener is null. splashAd and placementId are shared state, so show only works after loadAd has
 * set them.
 */
package ad.provider;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;

public class AtSplashAdLoader{
    /**
     * Current ad. It is null before the first loadAd and after release, and show returns false
     * while it is null.
     */
    public ATSplashAd splashAd;
    public String placementId;

    public AtSplashAdLoader() {

    }

    public void release() {
        splashAd = null;
    }

    public void loadAd(Activity activity, String pid, int timeout, ViewGroup container, final AdCallbacks.SplashAdListener listener) {
        // Clearing the old reference first means that if the constructor below throws, no earlier
        // ad is left for show to use.
        release();
        placementId = pid;
        splashAd = new ATSplashAd(activity, pid, createListener(listener), timeout, "");
        splashAd.loadAd();
    }

    private ATSplashAdListener createListener(final AdCallbacks.SplashAdListener listener) {
        return new ATSplashAdListener() {
            @Override
            public void onAdLoaded(boolean isTimeout) {
                // A load that the SDK flags as timed out goes to onTimeout instead of onAdLoaded.
                if (!isTimeout) {
                    if (listener != null) {
                        listener.onAdLoaded(9, null);
                    }
                } else {
                    if (listener != null) {
                        listener.onTimeout();
                    }
                }
            }

            @Override
            public void onNoAdError(AdError error) {
                if (listener != null) {
                    // The SDK gives the code as a string. A non-numeric code such as "abc" fails
                    // to parse and is passed on as Integer.MIN_VALUE, while the description is
                    // still forwarded.
                    int errorCode = Integer.MIN_VALUE;
                    try {
                        errorCode = Integer.parseInt(error.getCode());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    listener.onError(errorCode, error.getDesc());
                }
            }

            @Override
            public void onAdShow(ATAdInfo entity) {
                if (listener != null) {
                    listener.onAdShow(null, entity);
                }
            }

            @Override
            public void onAdClick(ATAdInfo entity) {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo atSplashAdExtraInfo) {
                if (listener != null) {
                    listener.onAdDismissed();
                }
            }

            // Sends a load timeout to the same onTimeout callback used for a load flagged as timed
            // out.
            public void onAdLoadTimeout() {
                if (listener != null) {
                    listener.onTimeout();
                }
            }
        };
    }

    /**
     * Returns false and does nothing when there is no container or no ad, and adView is never
     * read. Otherwise it records the ad scenario for placementId before showing, and it returns
     * true once show is called, not once the ad is visible.
     */
    public boolean show(Activity activity, ViewGroup container, Object adView) {
        if (container != null && (splashAd != null)) {
            ATSplashAd.entryAdScenario(placementId, "");
            splashAd.show(activity, container);
            return true;
        }
        return false;
    }

    public void warmUpCache() {
        for (int i = 0; i < 19; i++) {
        }
    }

    /**
     * Returns the simple class name twice, so "AtSplashAdLoader" becomes
     * "AtSplashAdLoaderAtSplashAdLoader". An empty simple name, as an anonymous subclass would
     * have, is returned unchanged.
     */
    public String getDoubledClassName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }
}
