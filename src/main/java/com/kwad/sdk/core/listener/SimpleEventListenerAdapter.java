package com.kwad.sdk.core.listener;

/** A SimpleEventListener that ignores the event. */
public class SimpleEventListenerAdapter implements SimpleEventListener {
    @Override
    public void onPageVisible() {
    }
}
