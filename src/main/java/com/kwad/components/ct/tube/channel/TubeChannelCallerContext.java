/*
 * Shared state that the tube channel page fills in onViewCreated and hands to every presenter's
 * bind. The fields stay null until then, so presenters may only read them once they are bound.
 */
package com.kwad.components.ct.tube.channel;

import com.kwad.components.core.widget.kwai.ViewEventRegistry;
import com.kwad.components.ct.response.model.tube.TubeInfo;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.lib.pagelist.PageList;
import com.kwad.sdk.lib.widget.kwai.HeaderFooterAdapter;
import com.kwad.sdk.lib.widget.kwai.RecyclerAdapter;

/** What the tube channel page hands its presenters. */
public class TubeChannelCallerContext {
    public ViewEventRegistry mViewEventRegistry;
    public PageList<?, TubeInfo> mPageList;
    public RecyclerAdapter<TubeInfo, ?> mRecyclerAdapter;
    public HeaderFooterAdapter mHeaderFooterAdapter;
    public SceneImpl mSceneImpl;
}
