/*
 * Robolectric tests of GMCustomBannerAdapter that set recording load and impression listeners
 * directly into its fields and record each callback as a string. They cover a served banner's
 * load, size, ids, show, click and destroy, the error when no banner is served, and bidding with
 * and without a banner.
 */
package app.ads.custom.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.banner.unitgroup.api.CustomBannerEventListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.BaseAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;

import cui.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GMCustomBannerAdapterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> events = new ArrayList<>();
    private final GMCustomBannerAdapter adapter = new GMCustomBannerAdapter();

    /** The server's extras: one value ("1") for the keys, which picks the 600x100 size. */
    private final Map<String, Object> extras = new HashMap<>();

    {
        extras.put(StringDecoder.decode(""), "1");
        // The listeners are set on the fields directly, before any load, so callbacks from
        // loadCustomNetworkAd reach the events list.
        adapter.mLoadListener = new ATCustomLoadListener() {
            public void onAdLoadError(String code, String message) {
                events.add("error " + code + " " + message);
            }

            public void onAdCacheLoaded(BaseAd... ads) {
                events.add("cached");
            }
        };
        adapter.mImpressionEventListener = new CustomBannerEventListener() {
            public void onBannerAdClicked() {
                events.add("click");
            }

            public void onBannerAdShow() {
                events.add("show");
            }

            public void onBannerAdClose() {
                events.add("close");
            }
        };
    }

    @Test
    public void loadsABannerOfTheConfiguredSizeAndRelaysItsShowAndClick() {
        GMBannerAd.serve(1);
        adapter.loadCustomNetworkAd(activity, extras, new HashMap<>());
        // Runs the main-looper tasks so that the load result is recorded before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("cached"), events);
        View banner = adapter.getBannerView();
        assertEquals(600, banner.getLayoutParams().width);
        assertEquals(100, banner.getLayoutParams().height);
        // The same extras value is expected back as the network placement id, and the network name
        // is expected to be GroMore.
        assertEquals("1", adapter.getNetworkPlacementId());
        assertEquals("GroMore", adapter.getNetworkName());

        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(banner);
        // The banner is attached to the activity content first. After the click, the events are
        // expected to read cached, show, click.
        banner.performClick();
        assertEquals(Arrays.asList("cached", "show", "click"), events);
        adapter.destory();
        // After destory, the adapter is expected to hand out no banner view.
        assertNull(adapter.getBannerView());
    }

    @Test
    public void noBannerReportsTheCodeAndMessage() {
        adapter.loadCustomNetworkAd(activity, extras, new HashMap<>());
        shadowOf(Looper.getMainLooper()).idle();
        // Without a served banner, the load is expected to report code 20005 and message no fill,
        // and nothing is cached.
        assertEquals(Arrays.asList("error 20005 no fill"), events);
    }

    @Test
    public void biddingAnswersWithThePriceAndRecordsIt() {
        List<ATBiddingResult> results = new ArrayList<>();
        GMBannerAd.serve(1);
        // startBiddingRequest returns true at once. The bid result arrives through the callback
        // and is read after the looper has run.
        assertTrue(adapter.startBiddingRequest(activity, extras, new HashMap<>(), (r, ad) -> results.add(r)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(results.get(0).isSuccess);
        assertEquals(0.0, results.get(0).price, 0);
        // A successful bid is expected to leave its price, 0.0 here, as a string under price_ in
        // the bid_report preferences.
        assertEquals("0.0", activity.getSharedPreferences("bid_report", Context.MODE_PRIVATE).getString("price_", null));

        // A second adapter, with no listeners set and nothing served, is expected to answer with a
        // failed result carrying no fill at index 1.
        GMCustomBannerAdapter failing = new GMCustomBannerAdapter();
        failing.startBiddingRequest(activity, extras, new HashMap<>(), (r, ad) -> results.add(r));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(results.get(1).isSuccess);
        assertEquals("no fill", results.get(1).errorMsg);
    }
}
