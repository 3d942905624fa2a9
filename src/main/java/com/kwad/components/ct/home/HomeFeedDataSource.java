/*
 * Loads the home feed from ContentServer and shares the result through the scene context. On
 * success it appends the templates to its own list and to the scene's template cache, which feeds
 * the pager. It then stores the hotspots and the entry hotspot, and only after that calls
 * listeners on channel 0, so they read the new state. On error listeners get the server's code,
 * with hasMore and showErrorToast false. The scene's mTemplateProvider must be set before a load
 * returns.
 */
package com.kwad.components.ct.home;

import com.kwad.components.ct.api.kwai.kwai.FeedDataListener;
import com.kwad.components.ct.api.kwai.kwai.FeedDataSource;
import com.kwad.components.ct.request.ContentServer;
import com.kwad.components.ct.response.model.CtAdTemplate;

import java.util.ArrayList;
import java.util.List;

/** The home feed: loaded from the content server into the scene's template cache and hotspots. */
public class HomeFeedDataSource implements FeedDataSource {
    /** The channel that the home feed's loads are told under. */
    private static final int HOME_CHANNEL_ID = 0;
    private final HomeSceneContext mSceneContext;
    private final List<FeedDataListener> mListeners = new ArrayList<>();
    /**
     * Every loaded template is appended here and never cleared, so repeated loads pile up.
     */
    private final List<CtAdTemplate> mDataList = new ArrayList<>();

    public HomeFeedDataSource(HomeSceneContext sceneContext) {
        mSceneContext = sceneContext;
    }

    @Override
    public void addDataListener(FeedDataListener listener) {
        mListeners.add(listener);
    }

    @Override
    public void removeDataListener(FeedDataListener listener) {
        mListeners.remove(listener);
    }

    @Override
    public List<CtAdTemplate> getDataList() {
        return mDataList;
    }

    public void load() {
        ContentServer.loadFeed(new ContentServer.Callback<ContentServer.Feed>() {
            @Override
            public void onLoaded(ContentServer.Feed feed, boolean hasMore) {
                mDataList.addAll(feed.templates);
                mSceneContext.mTemplateProvider.getTemplateCacheManager().insertTemplates(feed.templates);
                // Replaced, not appended: the hotspot list always holds the latest load's
                // hotspots.
                mSceneContext.mHotspotList = feed.hotspots;
                // The entry is the first hotspot, e.g. [A, B] gives A, and an empty list gives
                // null. HomeFragment's listener checks this null to hide the entry.
                mSceneContext.mEntryHotspotInfo = feed.hotspots.isEmpty() ? null : feed.hotspots.get(0);
                // Counted rather than copied: presenters that a listener binds now hear this load too.
                for (int i = 0; i < mListeners.size(); i++) {
                    mListeners.get(i).onDataLoaded(false, HOME_CHANNEL_ID);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // errorCode goes out as errorType and errorMsg is dropped. showErrorToast is
                // always false, so HomeFragment's listener hides the rolling entry.
                for (int i = 0; i < mListeners.size(); i++) {
                    mListeners.get(i).onLoadError(false, false, errorCode, HOME_CHANNEL_ID);
                }
            }
        });
    }
}
