/*
 * Checks that NativeAdView binds ads from two platforms: type 4 with a KsNativeAd, and type 1 with
 * data loaded through QqNativeAdLoader. bind makes the view with a listener that records show,
 * click and error, binds the AdData under "pos-1" and idles the main looper. Each test then clicks
 * a child view and expects show then click, both counters in the "ad_stats" prefs at 1, and two
 * EventReporter log lines starting with 40301 and 40401.
 */
package feed.ad.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import ad.provider.AdCallbacks;
import ad.provider.QqNativeAdLoader;

import com.kwad.sdk.api.KsNativeAd;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import cui.AdData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import resources.app.main.generated.R;

@RunWith(RobolectricTestRunner.class)
public class NativeAdViewTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> events = new ArrayList<>();

    private final AdCallbacks.AdEventListener listener = new AdCallbacks.AdEventListener() {
        public void onAdShow() {
            events.add("show");
        }

        public void onClick() {
            events.add("click");
        }

        public void onError(int code, String message) {
            events.add("error");
        }
    };

    private NativeAdView bind(int type, AdData ad) {
        NativeAdView view = new NativeAdView(activity, type);
        view.setAdListener(listener);
        view.bindAd(activity, "pos-1", ad);
        // Idling runs work the bind posted to the main thread, so the show callback has fired
        // before any assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    private void assertShownClickedCountedAndReported() {
        assertEquals(Arrays.asList("show", "click"), events);
        SharedPreferences stats = activity.getSharedPreferences("ad_stats", Context.MODE_PRIVATE);
        assertEquals(1, stats.getInt("show_count", 0));
        assertEquals(1, stats.getInt("click_count", 0));
        List<String> reports = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EventReporter")) {
            // The first space-separated word of each reporter log line is the event code. The list
            // must match exactly, so an extra report fails the test.
            reports.add(item.msg.split(" ")[0]);
        }
        assertEquals(Arrays.asList("40301", "40401"), reports);
    }

    @Test
    public void kuaishouAdShowsTitleAndLogoAndReportsShowAndClick() {
        AdData ad = new AdData();
        ad.setPlatform(4);
        // The title is the first content argument; the platform value 4 also matches the view type
        // passed to bind.
        ad.setContent("Kuai title", "", "", "", new ArrayList<>(), "", null, 3, new KsNativeAd());
        NativeAdView view = bind(4, ad);

        assertEquals("Kuai title", view.titleView.getText().toString());
        // The logo is picked by platform: the Kuaishou logo resource here, the GDT one in the next
        // test.
        assertEquals(R.drawable.ad_logo_ks, shadowOf(view.iconView.getDrawable()).getCreatedFromResId());
        view.titleView.performClick();
        assertShownClickedCountedAndReported();

        // clearContent resets the title text to empty.
        view.clearContent();
        assertEquals("", view.titleView.getText().toString());
    }

    @Test
    public void gdtAdsLoadedByQqNativeAdLoaderBindIntoTheView() {
        List<AdData> ads = new ArrayList<>();
        // The one data object queued here is what the loader hands to onAdsLoaded once the main
        // looper idles.
        NativeUnifiedAD.serve(new NativeUnifiedADData(2, "Gdt title", "", "", null));
        new QqNativeAdLoader().loadAd(activity, "app", "pos-1", 1, new AdCallbacks.NativeAdListener() {
            public void onError(int code, String message) {
            }

            public void onAdsLoaded(List<AdData> list) {
                ads.addAll(list);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        NativeAdView view = bind(1, ads.get(0));

        // For this platform the content view is a NativeAdContainer, and a click on the icon
        // counts like the title click in the other test.
        assertTrue(view.contentView instanceof NativeAdContainer);
        assertEquals("Gdt title", view.titleView.getText().toString());
        assertEquals(R.drawable.ad_logo_gdt, shadowOf(view.iconView.getDrawable()).getCreatedFromResId());
        view.iconView.performClick();
        assertShownClickedCountedAndReported();
    }
}
