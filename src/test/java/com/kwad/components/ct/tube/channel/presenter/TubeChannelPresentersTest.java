/*
 * Opens the tube channel page for a channel id and checks its presenters: the header recolouring
 * with style changes while the page is attached, the list filling from served tubes and paging at
 * the end, the error view and retry, and the back button. Each test uses its own channel id, and
 * idle runs posted main-looper work so loads complete before checks.
 */
package com.kwad.components.ct.tube.channel.presenter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.kwad.components.ct.request.ContentServer;
import com.kwad.components.ct.response.model.tube.TubeInfo;
import com.kwad.components.ct.style.StyleManager;
import com.kwad.components.ct.tube.channel.TubeChannelFragment;
import com.kwad.components.ct.widget.KSPageLoadingView;
import com.kwad.sdk.R;
import com.kwad.sdk.core.report.ReportDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class TubeChannelPresentersTest {
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @Test
    public void headerTakesTheStyleAgainOnEveryChangeUntilThePageCloses() {
        TubeChannelFragment page = open(1);
        TextView title = activity.findViewById(R.id.ksad_channel_detail_title);
        ImageView back = activity.findViewById(R.id.ksad_channel_detail_back);
        assertEquals(color(R.color.ksad_tube_detail_title_dark), title.getCurrentTextColor());
        Drawable dark = back.getDrawable();

        // Style 1 is expected to give the light title, background and divider colours and a new
        // back icon drawable instance.
        StyleManager.getInstance().changeStyle(1);
        assertEquals(color(R.color.ksad_tube_detail_title_light), title.getCurrentTextColor());
        assertEquals(color(R.color.ksad_tube_detail_bg_light), background(page.requireView()));
        assertEquals(color(R.color.ksad_tube_detail_divider_light),
                background(activity.findViewById(R.id.ksad_channel_detail_divider)));
        assertNotSame(dark, back.getDrawable());
        activity.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        // After the page is removed a style change no longer reaches the header, so the retained
        // title view keeps the light colour.
        StyleManager.getInstance().changeStyle(0);
        assertEquals(color(R.color.ksad_tube_detail_title_light), title.getCurrentTextColor());
    }

    @Test
    public void listShowsServedTubesAndTheNextPageAtTheEnd() {
        // Thirty tubes with the more-data flag set are served for channel 2; the loading animation
        // shows until idle delivers them.
        ContentServer.serveTubes(2, tubes(30), true);
        open(2);
        KSPageLoadingView loading = activity.findViewById(R.id.ksad_page_loading);
        assertEquals(View.VISIBLE, loading.mLoadingAnimView.getVisibility());
        idle();
        assertEquals(View.GONE, loading.getVisibility());
        RecyclerView list = activity.findViewById(R.id.ksad_tube_channel_list);
        assertEquals("tube0", ((TextView) list.getChildAt(0)).getText().toString());

        // Scrolling far past the end requests the next page; nothing is served for it yet, so the
        // empty-data toast appears.
        list.scrollBy(0, 100000);
        idle();
        assertEquals(activity.getString(R.string.ksad_data_empty_toast), ShadowToast.getTextOfLatestToast());
        ContentServer.serveTubes(2, tubes(1), false);
        // Scrolling up a little and back down triggers the end load again, now answered by one
        // tube and no more data.
        list.scrollBy(0, -50);
        list.scrollBy(0, 100000);
        idle();
        // 30 first-page tubes plus 1 more plus the footer row gives 32 items, which puts the
        // footer at position 31.
        assertEquals(32, list.getAdapter().getItemCount());
        list.scrollBy(0, 100000);
        TextView footer = (TextView) list.getLayoutManager().findViewByPosition(31);
        assertEquals(activity.getString(R.string.ksad_tube_no_more_tip), footer.getText().toString());
    }

    @Test
    public void nothingServedShowsTheErrorAndRetryLoadsAgain() {
        // Nothing served for channel 3 gives the empty-data tip, while an explicitly served empty
        // list gives the load-failed tip and an error-page report.
        open(3);
        idle();
        assertEquals(activity.getString(R.string.ksad_data_empty_toast), tip());
        ContentServer.serveTubes(3, Collections.emptyList(), false);
        activity.findViewById(R.id.ksad_page_retry).performClick();
        idle();
        assertEquals(activity.getString(R.string.ksad_load_failed_toast), tip());
        assertTrue(ShadowLog.getLogsForTag(ReportDispatcher.TAG).stream()
                .anyMatch(log -> log.msg.equals("error page ksad_load_failed_toast adStyle=0")));
        // A non-empty answer on retry hides the loading view.
        ContentServer.serveTubes(3, tubes(1), false);
        activity.findViewById(R.id.ksad_page_retry).performClick();
        idle();
        assertEquals(View.GONE, activity.findViewById(R.id.ksad_page_loading).getVisibility());
    }

    @Test
    public void backLeavesThePage() {
        open(4);
        activity.findViewById(R.id.ksad_channel_detail_back).performClick();
        assertTrue(activity.isFinishing());
    }

    private TubeChannelFragment open(long channelId) {
        TubeChannelFragment page = TubeChannelFragment.newInstance(channelId);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds tubes named tube0, tube1 and so on by index.
     */
    private static List<TubeInfo> tubes(int count) {
        List<TubeInfo> tubes = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            tubes.add(new TubeInfo());
            tubes.get(i).name = "tube" + i;
        }
        return tubes;
    }

    private String tip() {
        return ((TextView) activity.findViewById(R.id.ksad_page_error_tip)).getText().toString();
    }

    private int color(int id) {
        return activity.getColor(id);
    }

    /**
     * Expects the background to be a plain colour drawable; any other drawable type fails the
     * cast.
     */
    private static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }
}
