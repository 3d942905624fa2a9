package com.kwad.components.ct.tube.episode;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.kwad.components.ct.api.kwai.kwai.TemplateCacheManager;
import com.kwad.components.ct.detail.viewpager.SlidePlayViewPager;
import com.kwad.components.ct.home.HomeSceneContext;
import com.kwad.components.ct.response.model.CtAdTemplate;
import com.kwad.components.ct.response.model.cached.CacheTemplate;
import com.kwad.components.ct.response.model.tube.TubeEpisode;
import com.kwad.components.ct.tube.manager.TubeEpisodeManager;
import com.kwad.sdk.internal.api.SceneImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TubeEpisodePresenterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void loadedEpisodesAreCachedThenTheFirstMatchingTubeEpisodeIsSelected() {
        Pager pager = new Pager(activity);
        HomeSceneContext context = new HomeSceneContext();
        context.mSceneImpl = new SceneImpl();
        context.mSlidePlayViewPager = pager;
        context.mTemplateProvider = () -> pager;
        TubeEpisodePresenter presenter = new TubeEpisodePresenter();
        presenter.create(new FrameLayout(activity));
        presenter.bind(context);

        List<CtAdTemplate> loaded = Arrays.asList(template(false, "2"), template(true, "1"),
                template(true, "2"), template(true, "2"));
        TubeEpisodeManager.Holder.getInstance().notifyEpisodesLoaded(loaded, episode(false, "2"));
        assertEquals(2, pager.getCurrentItem());
        CacheTemplate selected = (CacheTemplate) pager.getCurrentData();
        assertSame(loaded.get(2).photoInfo, selected.photoInfo);
        assertSame(context.mSceneImpl, selected.mSceneImpl);

        presenter.unbind();
        TubeEpisodeManager.Holder.getInstance().notifyEpisodesLoaded(loaded, episode(false, "1"));
        assertEquals(4, pager.getAdapter().getCount());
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

    /** A pager over the template cache, as the home page joins them. */
    static class Pager extends SlidePlayViewPager implements TemplateCacheManager {
        Pager(Activity activity) {
            super(activity);
            setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return mTemplates.size();
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    return view == object;
                }
            });
        }

        @Override
        public void insertTemplates(List<CtAdTemplate> templates) {
            mTemplates.addAll(templates);
        }
    }
}
