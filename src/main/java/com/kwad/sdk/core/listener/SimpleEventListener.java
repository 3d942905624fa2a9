package com.kwad.sdk.core.listener;

/** Told when a page becomes visible. */
public interface SimpleEventListener {
    void onPageVisible();
}
