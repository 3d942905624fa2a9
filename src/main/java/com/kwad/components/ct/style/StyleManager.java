/*
 * Holds one process-wide style type, the registered provider classes (kept in insertion order,
 * with duplicates ignored) and the listeners to tell of a change. changeStyle stores the new type
 * before calling any listener, so a listener that reads mStyleType during its callback sees the
 * new value.
 */
package com.kwad.components.ct.style;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** The content style type in use (0 dark, 1 light), its providers and the listeners told of a change. */
public final class StyleManager {
    private static final StyleManager INSTANCE = new StyleManager();

    public int mStyleType;
    private final Set<Class<?>> mStyleProviders = new LinkedHashSet<>();
    private final List<StyleChangeListener> mListeners = new ArrayList<>();

    public static StyleManager getInstance() {
        return INSTANCE;
    }

    public void registerStyle(Class<?> provider) {
        mStyleProviders.add(provider);
    }

    public void addStyleListener(StyleChangeListener listener) {
        mListeners.add(listener);
    }

    public void removeStyleListener(StyleChangeListener listener) {
        mListeners.remove(listener);
    }

    public void changeStyle(int styleType) {
        mStyleType = styleType;
        // Iterating over a copy lets a listener add or remove listeners inside its callback
        // without a ConcurrentModificationException.
        for (StyleChangeListener listener : new ArrayList<>(mListeners)) {
            listener.onStyleChanged(styleType);
        }
    }
}
