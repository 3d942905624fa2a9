/*
 * Shared state of the home scene. HomeFragment and HomeFeedDataSource write it, and presenters
 * read it through the HomeCallerContext type. HomeFragment sets mViewPager and mSlidePlayViewPager
 * to the same pager.
 */
package com.kwad.components.ct.home;

import com.kwad.components.ct.api.kwai.kwai.FeedDataSource;
import com.kwad.components.ct.api.kwai.kwai.TemplateProvider;
import com.kwad.components.ct.detail.viewpager.SlidePlayViewPager;
import com.kwad.components.ct.hotspot.HotspotClickListener;
import com.kwad.components.ct.hotspot.HotspotListener;
import com.kwad.components.ct.response.model.hotspot.HotspotInfo;
import com.kwad.sdk.internal.api.SceneImpl;

import java.util.ArrayList;
import java.util.List;

/** The home context of a scene: its feed, templates and hotspots. */
public class HomeSceneContext extends HomeCallerContext {
    public SceneImpl mSceneImpl;
    public TemplateProvider mTemplateProvider;
    public SlidePlayViewPager mSlidePlayViewPager;
    /**
     * Starts empty rather than null, and each feed load replaces it.
     */
    public List<HotspotInfo> mHotspotList = new ArrayList<>();
    /**
     * The first hotspot of the latest load, or null when there were none.
     */
    public HotspotInfo mEntryHotspotInfo;
    public FeedDataSource mFeedDataSource;
    public final List<HotspotListener> mHotspotListeners = new ArrayList<>();
    public final List<HotspotClickListener> mHotspotClickListeners = new ArrayList<>();
}
