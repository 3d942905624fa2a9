package com.kwad.components.ct.api.kwai.kwai;

/** Told about a feed's loads. */
public interface FeedDataListener {
    void onDataLoaded(boolean isChannel, int channelId);

    void onLoadError(boolean hasMore, boolean showErrorToast, int errorType, int channelId);
}
