/*
 * Drives the home page with a served feed and hotspot list and checks the rolling hotspot entry
 * over the pager: its first title, how its alpha and clickability follow a swipe, its exposure and
 * click reports, and that it is gone when nothing is served. Each setup seeds the content server,
 * commits the home fragment and idles the main looper so posted work has run before views are
 * read.
 */
package com.kwad.components.ct.hotspot.kwai;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.kwad.components.ct.home.HomeFragment;
import com.kwad.components.ct.request.ContentServer;
import com.kwad.components.ct.response.model.CtAdTemplate;
import com.kwad.components.ct.response.model.hotspot.HotspotInfo;
import com.kwad.sdk.R;
import com.kwad.sdk.core.report.ReportDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HotspotRollingPresenterTest {
    private final ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
    private final CtAdTemplate hot = new CtAdTemplate();
    private View entry;

    private void openHomeWithTwoHotspots(CtAdTemplate... feed) {
        // The hot template carries trend 1, which is also the first of the two served trends, so
        // the entry and that feed item share one trend object.
        hot.photoInfo.trendInfo = trend(1, "first");
        ContentServer.serveFeed(Arrays.asList(feed), Arrays.asList(hot.photoInfo.trendInfo, trend(2, "second")));
        FragmentActivity activity = controller.get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        entry = activity.findViewById(R.id.ksad_trends_rolling_container);
    }

    @Test
    public void entryRollsTheHotspotsAndFadesWithTheSwipeToAPlainPage() {
        openHomeWithTwoHotspots(hot, new CtAdTemplate());
        ViewGroup titles = entry.findViewById(R.id.ksad_trends_rolling_trend_name_layout);
        assertEquals("first", ((TextView) titles.getChildAt(0)).getText().toString());
        ViewPager pager = controller.get().findViewById(R.id.ksad_home_view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        // Starting a fake drag alone makes the entry non-clickable, before any distance is moved.
        pager.beginFakeDrag();
        assertFalse(entry.isClickable());
        // Dragging a quarter of the pager width halves the alpha to 0.5; another half width, three
        // quarters in all, brings it to 0.
        pager.fakeDragBy(-pager.getWidth() / 4f);
        assertEquals(0.5f, entry.getAlpha(), 0.001f);
        pager.fakeDragBy(-pager.getWidth() / 2f);
        assertEquals(0f, entry.getAlpha(), 0.001f);
        pager.endFakeDrag();
        // Ending the drag lets the pager settle; idling one second runs the settle to page 1, and
        // the entry stays non-clickable there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, pager.getCurrentItem());
        assertFalse(entry.isClickable());
    }

    @Test
    public void entryOverAPlainFirstPageIsClearAndItsExposureAndClickAreReported() {
        // Here the plain template is first, so the entry starts fully transparent and
        // non-clickable.
        openHomeWithTwoHotspots(new CtAdTemplate(), hot);
        assertEquals(0f, entry.getAlpha(), 0.001f);
        assertFalse(entry.isClickable());
        // Pausing and resuming the activity precedes the click; each of the two expected report
        // messages must then appear exactly once.
        controller.pause().resume();
        entry.performClick();
        assertEquals(1L, reports("actionType=41 adStyle=0 trendId=1 trendName=first"));
        assertEquals(1L, reports("actionType=42 adStyle=0 trendId=1 trendName=first"));
    }

    @Test
    public void homeWithNothingServedHasNoEntry() {
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, controller.get().findViewById(R.id.ksad_trends_rolling_container).getVisibility());
    }

    private static HotspotInfo trend(long id, String name) {
        HotspotInfo info = new HotspotInfo();
        info.trendId = id;
        info.name = name;
        return info;
    }

    /**
     * Counts log lines under the dispatcher tag whose message equals the given text exactly, so
     * any extra field or change of order gives zero.
     */
    private static long reports(String event) {
        return ShadowLog.getLogsForTag(ReportDispatcher.TAG).stream().filter(i -> i.msg.equals(event)).count();
    }
}
