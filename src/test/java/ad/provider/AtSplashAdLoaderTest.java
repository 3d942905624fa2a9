/*
 * Robolectric tests of AtSplashAdLoader that record each SplashAdListener callback as a string, so
 * that whole callback sequences can be compared in order. One test primes ATSplashAd with an ad
 * info and follows load, show, click and dismiss. The other loads with nothing primed, checks the
 * error, and checks that a released loader shows nothing.
 */
package ad.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.splashad.api.ATSplashAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AtSplashAdLoaderTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout container = new FrameLayout(activity);
    /**
     * JUnit builds a new test object for each test, so these lists and fields start empty every
     * time.
     */
    private final List<String> events = new ArrayList<>();
    private Object shownInfo;

    private final AdCallbacks.SplashAdListener listener = new AdCallbacks.SplashAdListener() {
        public void onAdLoaded(int platform, Object ad) {
            events.add("loaded " + platform);
        }

        public void onTimeout() {
            events.add("timeout");
        }

        public void onError(int code, String message) {
            events.add("error " + code + " " + message);
        }

        public void onAdShow(Object ad, Object info) {
            shownInfo = info;
            events.add("show");
        }

        public void onAdClicked() {
            events.add("click");
        }

        public void onAdDismissed() {
            events.add("dismiss");
        }
    };

    @Test
    public void loadsShowsInTheContainerAndRelaysClickAndDismiss() {
        ATAdInfo info = new ATAdInfo();
        ATSplashAd.serve(info);
        AtSplashAdLoader loader = new AtSplashAdLoader();
        loader.loadAd(activity, "splash-1", 3000, container, listener);
        // Runs the tasks queued on the main looper, so callbacks posted there have arrived before
        // the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        // Loading alone reports only "loaded 9"; showing needs a separate call.
        assertEquals(Arrays.asList("loaded 9"), events);

        assertTrue(loader.show(activity, container, null));
        assertEquals(1, container.getChildCount());
        container.getChildAt(0).performClick();
        // One click on the shown view is expected to produce both click and dismiss, and the
        // dismiss is expected to empty the container.
        assertEquals(Arrays.asList("loaded 9", "show", "click", "dismiss"), events);
        assertSame(info, shownInfo);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void noAdReportsTheParsedCodeAndAReleasedLoaderShowsNothing() {
        AtSplashAdLoader loader = new AtSplashAdLoader();
        loader.loadAd(activity, "splash-1", 3000, container, listener);
        shadowOf(Looper.getMainLooper()).idle();
        // With nothing primed, the load is expected to fail with code 4001 and message no fill.
        assertEquals(Arrays.asList("error 4001 no fill"), events);

        loader.release();
        assertFalse(loader.show(activity, container, null));
        assertEquals(0, container.getChildCount());
    }
}
