/*
 * Subclasses override only the callbacks they handle. HomeFragment's listener overrides both, to
 * bind presenters or hide the hotspot entry.
 */
package com.kwad.components.ct.home.listener;

import com.kwad.components.ct.api.kwai.kwai.FeedDataListener;

/** A FeedDataListener that ignores every event. */
public class HomeFeedListenerAdapter implements FeedDataListener {
    @Override
    public void onDataLoaded(boolean isChannel, int channelId) {
    }

    @Override
    public void onLoadError(boolean hasMore, boolean showErrorToast, int errorType, int channelId) {
    }
}
