package com.kwad.components.ct.tube.pannel.episode;

import androidx.recyclerview.widget.RecyclerView;

import com.kwad.components.ct.response.model.CtAdTemplate;
import com.kwad.components.ct.tube.pannel.EpisodeParam;
import com.kwad.sdk.lib.pagelist.PageList;

/** What an episode row of the panel is bound to. */
public class EpisodeCallerContext {
    public Object mModel;
    public EpisodeParam mEpisodeParam;
    public RecyclerView mRecyclerView;
    public PageList<?, CtAdTemplate> mPageList;
}
