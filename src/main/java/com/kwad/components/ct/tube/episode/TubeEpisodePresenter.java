/*
 * Listens for loaded tube episodes while bound and feeds them into the home feed. Each loaded
 * template is wrapped as a CacheTemplate with the scene and inserted through the template cache
 * manager. The view pager then jumps to the first inserted template whose episode matches the
 * requested name. onBind looks up the cache manager and pager before registering with the
 * TubeEpisodeManager singleton, and onUnbind removes the listener.
 */
package com.kwad.components.ct.tube.episode;

import android.text.TextUtils;

import com.kwad.components.ct.detail.viewpager.SlidePlayViewPager;
import com.kwad.components.ct.home.HomePresenter;
import com.kwad.components.ct.home.HomeSceneContext;
import com.kwad.components.ct.response.model.CtAdTemplate;
import com.kwad.components.ct.response.model.cached.CacheTemplate;
import com.kwad.components.ct.response.model.tube.TubeEpisode;
import com.kwad.components.ct.tube.manager.TubeEpisodeListener;
import com.kwad.components.ct.tube.manager.TubeEpisodeManager;

import java.util.ArrayList;
import java.util.List;

public final class TubeEpisodePresenter extends HomePresenter {

    public com.kwad.components.ct.api.kwai.kwai.TemplateCacheManager mTemplateCacheManager;
    public SlidePlayViewPager mViewPager;

    private final TubeEpisodeListener mEpisodeListener = new TubeEpisodeListener() {
        @Override
        public final void onEpisodesLoaded(List<CtAdTemplate> list, TubeEpisode requested) {
            List<CtAdTemplate> templates = new ArrayList<>();

            for (CtAdTemplate ctAdTemplate : list) {
                // The cast means mHomeContext must be a HomeSceneContext, or the wrap throws.
                templates.add(new CacheTemplate(ctAdTemplate, ((HomeSceneContext) mHomeContext).mSceneImpl));
            }

            mTemplateCacheManager.insertTemplates(templates);

            // This scans the wrapped list, so the template selected is the same object handed to
            // insertTemplates.
            for (CtAdTemplate template : templates) {
                TubeEpisode episode = template.photoInfo.tubeEpisode;
                // Only episodes marked hasTube qualify, and TextUtils.equals treats two null names
                // as equal. The break keeps the earliest match when names repeat, and nothing is
                // selected if none match.
                if (episode.hasTube && TextUtils.equals(requested.episodeName, episode.episodeName)) {
                    mViewPager.selectTemplate(template, 0, true);
                    break;
                }
            }
        }
    };

    @Override
    public final void onBind() {
        super.onBind();
        HomeSceneContext sceneContext = (HomeSceneContext) mHomeContext;
        mTemplateCacheManager = sceneContext.mTemplateProvider.getTemplateCacheManager();
        mViewPager = sceneContext.mSlidePlayViewPager;
        TubeEpisodeManager.Holder.getInstance().addEpisodeListener(mEpisodeListener);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        TubeEpisodeManager.Holder.getInstance().removeEpisodeListener(mEpisodeListener);
    }
}
