/*
 * Opens the episode panel for a playing episode with served results and checks its rows, its
 * selection and theme colours, what it tells episode listeners, and the error tips for nothing
 * served and for an empty answer. The loading animator must already be running before idle
 * delivers the load.
 */
package com.kwad.components.ct.tube.pannel.episode;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.kwad.components.ct.request.ContentServer;
import com.kwad.components.ct.response.model.CtAdTemplate;
import com.kwad.components.ct.response.model.tube.TubeEpisode;
import com.kwad.components.ct.theme.ThemeManager;
import com.kwad.components.ct.tube.manager.TubeEpisodeListener;
import com.kwad.components.ct.tube.manager.TubeEpisodeManager;
import com.kwad.components.ct.tube.pannel.EpisodePannelFragment;
import com.kwad.components.ct.tube.view.EpisodeChooseLoadingView;
import com.kwad.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class EpisodePresentersTest {
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @Test
    public void panelShowsTheServedEpisodesMarksThePlayingOneAndTellsWhatLoaded() {
        CtAdTemplate third = new CtAdTemplate();
        third.photoInfo.tubeEpisode.episodeName = "第3集";
        third.photoInfo.tubeEpisode.caption = "重逢";
        third.photoInfo.tubeEpisode.playCount = 12345;
        third.photoInfo.videoDuration = 125000;
        CtAdTemplate fourth = new CtAdTemplate();
        fourth.photoInfo.tubeEpisode.episodeName = "第4集";
        List<String> told = new ArrayList<>();
        // Records each notification as the loaded count followed by the requested episode's name,
        // so one notification for two items and the third episode reads "2第3集".
        TubeEpisodeListener listener = (templates, requested) -> told.add(templates.size() + requested.episodeName);
        TubeEpisodeManager.Holder.getInstance().addEpisodeListener(listener);
        ContentServer.serveEpisodes(Arrays.asList(third, fourth), false);
        EpisodePannelFragment page = open(third.photoInfo.tubeEpisode);
        EpisodeChooseLoadingView loading = activity.findViewById(R.id.ksad_page_loading);
        assertTrue(loading.mLoadingAnimView.mLoadingDrawable.mAnimator.isStarted());
        idle();
        // The listener is removed so its registration on the shared manager does not outlive this
        // test.
        TubeEpisodeManager.Holder.getInstance().removeEpisodeListener(listener);

        RecyclerView list = activity.findViewById(R.id.ksad_episode_list);
        View row = list.getChildAt(0);
        // The row joins episode name and caption with a separator character.
        assertEquals("第3集丨重逢", text(row, R.id.ksad_tube_pannel_episode_desc));
        // 125000 ms is 125 seconds, shown as two-digit minutes and seconds: 02:05.
        assertEquals("02:05", text(row, R.id.ksad_tube_pannel_episode_duration));
        // A play count of 12345 is shown in ten-thousands with one decimal, so 1.2345 appears as
        // 1.2.
        assertEquals("1.2万", text(row, R.id.ksad_tube_pannel_episode_view_count));
        // The playing episode's row takes the selected day colour, and the next row keeps the
        // plain item day colour.
        assertEquals(activity.getColor(R.color.ksad_pannel_selected_bg_day), background(row));
        assertEquals(activity.getColor(R.color.ksad_pannel_item_bg_day), background(list.getChildAt(1)));
        assertEquals(Collections.singletonList("2第3集"), told);

        ThemeManager.getInstance().switchTheme(1);
        assertEquals(activity.getColor(R.color.ksad_pannel_item_bg_night), background(list.getChildAt(1)));
        // Switching back to theme 0 after removal leaves the first row at its selected night
        // colour, so the panel has stopped following theme changes.
        activity.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        ThemeManager.getInstance().switchTheme(0);
        assertEquals(activity.getColor(R.color.ksad_pannel_selected_bg_night), background(row));
    }

    @Test
    public void nothingServedShowsNoDataAndAnEmptyPageTheFailure() {
        // An empty episode with nothing served gives the no-data tip; a served empty list on retry
        // gives the load-failed tip instead.
        open(new TubeEpisode());
        idle();
        assertEquals(activity.getString(R.string.ksad_episode_no_data), text(activity.getWindow().getDecorView(),
                R.id.ksad_page_error_tip));
        ContentServer.serveEpisodes(Collections.emptyList(), false);
        activity.findViewById(R.id.ksad_page_retry).performClick();
        idle();
        assertEquals(activity.getString(R.string.ksad_episode_load_failed), text(activity.getWindow().getDecorView(),
                R.id.ksad_page_error_tip));
    }

    private EpisodePannelFragment open(TubeEpisode playing) {
        EpisodePannelFragment page = EpisodePannelFragment.newInstance(playing);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Looks the text view up under the given root, so both a row and the whole window decor can be
     * searched.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }
}
