package com.kwad.components.ct.detail;

import com.kwad.components.core.widget.kwai.ViewEventRegistry;
import com.kwad.components.ct.detail.photo.comment.PhotoCommentListener;

import java.util.ArrayList;
import java.util.List;

/** What the detail page shares: its visibility and comment panel listeners. */
public class DetailCallerContext {
    public ViewEventRegistry mViewEventRegistry;
    public final List<PhotoCommentListener> mCommentListeners = new ArrayList<>();
}
