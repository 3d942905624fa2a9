/*
 * Loads one channel's tubes from the content server for the base page list. A loaded page goes
 * into the adapter first and is then reported to the base class with the server's hasMore flag; a
 * failure goes to onPageError with the same refresh flag.
 */
package com.kwad.components.ct.tube.channel;

import com.kwad.components.ct.request.ContentServer;
import com.kwad.components.ct.response.model.tube.TubeInfo;
import com.kwad.sdk.lib.pagelist.BasePageList;
import com.kwad.sdk.lib.widget.kwai.RecyclerAdapter;

import java.util.List;

/** A channel's tubes, page by page from the content server, shown in the page's adapter. */
public class TubeChannelPageList extends BasePageList<List<TubeInfo>, TubeInfo> {
    private final long mChannelId;
    private final RecyclerAdapter<TubeInfo, ?> mAdapter;

    public TubeChannelPageList(long channelId, RecyclerAdapter<TubeInfo, ?> adapter) {
        mChannelId = channelId;
        mAdapter = adapter;
    }

    @Override
    protected void fetchPage(boolean isRefresh) {
        ContentServer.loadTubes(mChannelId, new ContentServer.Callback<List<TubeInfo>>() {
            @Override
            public void onLoaded(List<TubeInfo> tubes, boolean hasMore) {
                // The adapter is updated before onPageLoaded, so whatever reacts to the load
                // already finds the new rows in it.
                mAdapter.addPage(tubes, isRefresh);
                onPageLoaded(isRefresh, hasMore);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                onPageError(isRefresh, errorCode, errorMsg);
            }
        });
    }
}
