package com.kwad.components.ct.tube.pannel;

import com.kwad.components.ct.request.ContentServer;
import com.kwad.components.ct.response.model.CtAdTemplate;
import com.kwad.components.ct.tube.manager.TubeEpisodeManager;
import com.kwad.sdk.lib.pagelist.BasePageList;
import com.kwad.sdk.lib.widget.kwai.RecyclerAdapter;

import java.util.List;

/**
 * A tube's episodes, page by page from the content server, shown in the panel's adapter; each
 * loaded page is passed on to the pages that play the panel's episode.
 */
public class EpisodePageList extends BasePageList<List<CtAdTemplate>, CtAdTemplate> {
    private final RecyclerAdapter<CtAdTemplate, ?> mAdapter;
    private final EpisodeParam mEpisodeParam;

    public EpisodePageList(RecyclerAdapter<CtAdTemplate, ?> adapter, EpisodeParam episodeParam) {
        mAdapter = adapter;
        mEpisodeParam = episodeParam;
    }

    @Override
    protected void fetchPage(boolean isRefresh) {
        ContentServer.loadEpisodes(new ContentServer.Callback<List<CtAdTemplate>>() {
            @Override
            public void onLoaded(List<CtAdTemplate> episodes, boolean hasMore) {
                mAdapter.addPage(episodes, isRefresh);
                onPageLoaded(isRefresh, hasMore);
                TubeEpisodeManager.Holder.getInstance().notifyEpisodesLoaded(episodes, mEpisodeParam.mTubeEpisode);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                onPageError(isRefresh, errorCode, errorMsg);
            }
        });
    }
}
