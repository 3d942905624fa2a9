package com.kwad.components.ct.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.kwad.components.core.widget.kwai.ViewEventRegistry;
import com.kwad.components.ct.detail.DetailCallerContext;
import com.kwad.components.ct.detail.viewpager.SlidePlayPagerAdapter;
import com.kwad.components.ct.detail.viewpager.SlidePlayViewPager;
import com.kwad.components.ct.home.listener.HomeFeedListenerAdapter;
import com.kwad.components.ct.hotspot.kwai.HotspotRollingPresenter;
import com.kwad.components.ct.tube.episode.TubeEpisodePresenter;
import com.kwad.sdk.R;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.mvp.PresenterFragment;

/** The home page: the feed in a pager, with the hotspot entry over it; its presenters start once the feed has loaded. */
public class HomeFragment extends PresenterFragment {
    private final HomeSceneContext mSceneContext = new HomeSceneContext();

    public HomeFragment() {
        super(R.layout.ksad_home_page);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        SlidePlayViewPager pager = view.findViewById(R.id.ksad_home_view_pager);
        mSceneContext.mSceneImpl = new SceneImpl();
        mSceneContext.mViewPager = pager;
        mSceneContext.mSlidePlayViewPager = pager;
        mSceneContext.mTemplateProvider = new SlidePlayPagerAdapter(pager);
        mSceneContext.mDetailContext = new DetailCallerContext();
        mSceneContext.mDetailContext.mViewEventRegistry = new ViewEventRegistry();
        HomeFeedDataSource feed = new HomeFeedDataSource(mSceneContext);
        mSceneContext.mFeedDataSource = feed;
        feed.addDataListener(new HomeFeedListenerAdapter() {
            @Override
            public void onDataLoaded(boolean isChannel, int channelId) {
                // The entry rolls the feed's hotspots, so it is shown only when the feed has some.
                if (mSceneContext.mEntryHotspotInfo == null) {
                    view.findViewById(R.id.ksad_trends_rolling_container).setVisibility(View.GONE);
                    bindPresenters(mSceneContext, new TubeEpisodePresenter());
                } else {
                    bindPresenters(mSceneContext, new HotspotRollingPresenter(), new TubeEpisodePresenter());
                }
            }

            @Override
            public void onLoadError(boolean hasMore, boolean showErrorToast, int errorType, int channelId) {
                // The presenter's rule before it is bound: an error that shows no toast hides the entry.
                if (!showErrorToast) {
                    view.findViewById(R.id.ksad_trends_rolling_container).setVisibility(View.GONE);
                }
            }
        });
        feed.load();
    }

    @Override
    protected void setPageVisible(boolean visible) {
        mSceneContext.mDetailContext.mViewEventRegistry.setVisible(visible);
    }
}
