/*
 * Robolectric tests of FunInterstitialAd that log listener callbacks as strings and drive the main
 * looper by hand. The first test checks that the ad is ready right after loading but that its
 * loaded callback waits 100 ms of looper time. It then checks that showing adds one view to the
 * activity content, which a click turns into show, click and closed. The second test checks expiry
 * past AD_VALID_MS and a load with nothing served.
 */
package ad.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.fun.ad.sdk.FunAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FunInterstitialAdTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> events = new ArrayList<>();

    private final AdCallbacks.AdListener listener = new AdCallbacks.AdListener() {
        public void onLoaded() {
            events.add("loaded");
        }

        public void onError(int code, String message) {
            events.add("error " + code);
        }

        public void onClick() {
            events.add("click");
        }

        public void onClosed() {
            events.add("closed");
        }

        public void onShow(Object ad, Object info) {
            events.add("show");
        }

        public void onRewardVerify(boolean verified, String extra) {
            events.add("reward");
        }
    };

    private FunInterstitialAd load() {
        FunInterstitialAd ad = new FunInterstitialAd(activity);
        ad.loadAd(activity, "inter-1", 0, "", listener);
        // idle() runs only tasks that are already due and does not move the clock, so delayed
        // callbacks stay queued.
        shadowOf(Looper.getMainLooper()).idle();
        return ad;
    }

    @Test
    public void loadedAfter100MsReadyThenShownAndClosed() {
        FunAdSdk.serve(1);
        FunInterstitialAd ad = load();
        assertTrue(ad.isAdReady());
        assertTrue(events.isEmpty());
        // Moving the looper clock forward 100 ms releases the delayed loaded callback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Arrays.asList("loaded"), events);

        ad.showAd(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        content.getChildAt(0).performClick();
        assertEquals(Arrays.asList("loaded", "show", "click", "closed"), events);
        assertEquals(0, content.getChildCount());
        // After closing, the ad is expected to report that it is not ready.
        assertFalse(ad.isAdReady());
    }

    @Test
    public void expiresAfter30MinutesAndReportsNoAd() {
        FunAdSdk.serve(1);
        FunInterstitialAd ad = load();
        // Back-dates the load time by one second more than AD_VALID_MS, so the ad is expected to
        // count as expired.
        FunInterstitialAd.setLoadTime(ad, System.currentTimeMillis() - FunInterstitialAd.AD_VALID_MS - 1000);
        assertFalse(ad.isAdReady());
        ad.showAd(activity);
        assertEquals(0, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());

        events.clear();
        FunInterstitialAd empty = load();
        // The first load's delayed loaded callback is still queued, because the clock never
        // advanced, so only the error from this unserved load is recorded.
        assertEquals(Arrays.asList("error " + Integer.MIN_VALUE), events);
        assertFalse(empty.isAdReady());
    }
}
