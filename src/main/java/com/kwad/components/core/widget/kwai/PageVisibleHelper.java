package com.kwad.components.core.widget.kwai;

import java.util.concurrent.atomic.AtomicBoolean;

/** Whether a page is on screen. */
public class PageVisibleHelper {
    public final AtomicBoolean visibleState = new AtomicBoolean();
}
