/*
 * Checks that when the episode panel loads a tube's episodes, the home pager appends them and
 * moves to the first loaded episode that has a tube and the requested name. It also checks that
 * the pager takes no further loads once the home fragment is removed.
 */
package com.kwad.components.ct.tube.episode;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.kwad.components.ct.detail.viewpager.SlidePlayViewPager;
import com.kwad.components.ct.home.HomeFragment;
import com.kwad.components.ct.request.ContentServer;
import com.kwad.components.ct.response.model.CtAdTemplate;
import com.kwad.components.ct.response.model.cached.CacheTemplate;
import com.kwad.components.ct.response.model.tube.TubeEpisode;
import com.kwad.components.ct.tube.manager.TubeEpisodeManager;
import com.kwad.components.ct.tube.pannel.EpisodePannelFragment;
import com.kwad.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TubeEpisodePresenterTest {
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @Test
    public void episodesThePanelLoadsLandInTheHomePagerWhichMovesToTheFirstMatchingTubeEpisode() {
        // One plain feed item and no trends, so the pager starts with a single page and the
        // rolling hotspot entry is gone.
        ContentServer.serveFeed(Collections.singletonList(template(false, "0")), Collections.emptyList());
        Fragment home = open(new HomeFragment());
        assertEquals(View.GONE, activity.findViewById(R.id.ksad_trends_rolling_container).getVisibility());
        // The loaded list holds name 2 without a tube, name 1 with one, then two items named 2
        // with a tube.
        List<CtAdTemplate> loaded = Arrays.asList(template(false, "2"), template(true, "1"),
                template(true, "2"), template(true, "2"));
        ContentServer.serveEpisodes(loaded, false);
        // The requested episode has no tube, yet the expected match needs one, so index 0 is
        // skipped; appending all four after the single page puts index 2 at pager position 1 + 2 =
        // 3.
        open(EpisodePannelFragment.newInstance(episode(false, "2")));

        SlidePlayViewPager pager = activity.findViewById(R.id.ksad_home_view_pager);
        assertEquals(3, pager.getCurrentItem());
        CacheTemplate selected = (CacheTemplate) pager.getCurrentData();
        assertSame(loaded.get(2).photoInfo, selected.photoInfo);
        assertNotNull(selected.mSceneImpl);

        activity.getSupportFragmentManager().beginTransaction().remove(home).commitNow();
        // With home removed, a second notification adds nothing, and the count stays at 1 + 4 = 5.
        TubeEpisodeManager.Holder.getInstance().notifyEpisodesLoaded(loaded, episode(false, "1"));
        assertEquals(5, pager.getAdapter().getCount());
    }

    private Fragment open(Fragment page) {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    private static CtAdTemplate template(boolean hasTube, String name) {
        CtAdTemplate template = new CtAdTemplate();
        template.photoInfo.tubeEpisode = episode(hasTube, name);
        return template;
    }

    private static TubeEpisode episode(boolean hasTube, String name) {
        TubeEpisode episode = new TubeEpisode();
        episode.hasTube = hasTube;
        episode.episodeName = name;
        return episode;
    }
}
