/*
 * Shared state that the episode panel fills in onViewCreated and hands to its panel-level
 * presenters; the page list and adapter are the same objects the episode rows use.
 */
package com.kwad.components.ct.tube.pannel;

import com.kwad.components.core.widget.kwai.PageVisibleHelper;
import com.kwad.components.ct.response.model.CtAdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.lib.pagelist.PageList;
import com.kwad.sdk.lib.widget.kwai.RecyclerAdapter;

/** What the episode panel hands its presenters. */
public class EpisodePannelCallerContext {
    public PageVisibleHelper mVisibleHelper;
    public PageList<?, CtAdTemplate> mPageList;
    public RecyclerAdapter<CtAdTemplate, ?> mRecyclerAdapter;
    public SceneImpl mSceneImpl;
}
