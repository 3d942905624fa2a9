/*
 * Tracks whether a page is visible and calls the listeners only when it goes from hidden to
 * visible. Repeated setVisible(true) calls notify once, until a setVisible(false) resets the flag.
 */
package com.kwad.components.core.widget.kwai;

import com.kwad.sdk.core.listener.SimpleEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** A page's visibility, and the listeners told when it becomes visible. */
public class ViewEventRegistry {
    public final AtomicBoolean mVisible = new AtomicBoolean();
    private final List<SimpleEventListener> mVisibleListeners = new ArrayList<>();

    public void addVisibleListener(SimpleEventListener listener) {
        mVisibleListeners.add(listener);
    }

    public void removeVisibleListener(SimpleEventListener listener) {
        mVisibleListeners.remove(listener);
    }

    public void setVisible(boolean visible) {
        // getAndSet both marks the page visible and reports whether it already was, so only a
        // false-to-true change notifies.
        if (visible && !mVisible.getAndSet(true)) {
            // Loops over a copy so a listener can add or remove listeners during its callback.
            for (SimpleEventListener listener : new ArrayList<>(mVisibleListeners)) {
                listener.onPageVisible();
            }
        }
        // Stores the final value, so a false clears the flag and the next true notifies again.
        mVisible.set(visible);
    }
}
