/*
 * Robolectric tests of QqNativeAdLoader that serve NativeUnifiedADData objects and collect the
 * loaded AdData and error strings from the NativeAdListener. One test serves a single-image ad and
 * a three-image ad and checks how each is converted. The other serves nothing and checks the
 * reported error.
 */
package ad.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import cui.AdData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QqNativeAdLoaderTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<AdData> loaded = new ArrayList<>();
    private final List<String> errors = new ArrayList<>();

    private final AdCallbacks.NativeAdListener listener = new AdCallbacks.NativeAdListener() {
        public void onError(int code, String message) {
            errors.add(code + " " + message);
        }

        public void onAdsLoaded(List<AdData> ads) {
            loaded.addAll(ads);
        }
    };

    @Test
    public void convertsEachAdWithItsPatternsImages() {
        NativeUnifiedADData big = new NativeUnifiedADData(1, "Big", "http://x/icon.png", "http://x/big.png",
                Arrays.asList("http://x/big.png"));
        NativeUnifiedADData three = new NativeUnifiedADData(3, "Three", "", "",
                Arrays.asList("http://x/1.png", "http://x/2.png", "http://x/3.png"));
        // The ads are served in this order, and the loaded list is expected to keep that order.
        NativeUnifiedAD.serve(big, three);
        new QqNativeAdLoader().loadAd(activity, "app", "pos-1", 2, listener);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, loaded.size());
        AdData first = loaded.get(0);
        // The converted ad keeps its title and icon URL as given, and its image list as the SDK
        // lists it, here the one big image.
        assertEquals(1, first.getAdType());
        assertEquals("Big", first.getNativeData().getTitle());
        assertEquals("http://x/icon.png", first.getNativeData().getIconUrl());
        assertEquals(Arrays.asList("http://x/big.png"), first.getNativeData().getImageList());
        // assertSame checks that the wrapper holds the very SDK object, not an equal copy.
        assertSame(big, first.getNativeData().getNativeAd());
        // The three-image ad keeps all three URLs in their order, even though its icon and
        // big-image URLs are empty.
        assertEquals(Arrays.asList("http://x/1.png", "http://x/2.png", "http://x/3.png"),
                loaded.get(1).getNativeData().getImageList());
        assertSame(three, loaded.get(1).getNativeData().getNativeAd());
    }

    @Test
    public void noAdReportsTheSdkCodeAndMessage() {
        new QqNativeAdLoader().loadAd(activity, "app", "pos-1", 2, listener);
        shadowOf(Looper.getMainLooper()).idle();
        // With nothing served, the SDK's code 5004 and message reach onError unchanged, and no ads
        // are delivered.
        assertEquals(Arrays.asList("5004 no fill"), errors);
        assertEquals(0, loaded.size());
    }
}
