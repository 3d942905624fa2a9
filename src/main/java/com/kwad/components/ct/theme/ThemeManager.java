/*
 * Holds one process-wide theme mode, a cache of theme objects keyed by class, and the observers to
 * tell of a switch. switchTheme stores the mode before calling the observers on a copy of their
 * list, so a callback reading mThemeMode sees the new mode and may unregister itself safely.
 */
package com.kwad.components.ct.theme;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The content theme mode (0 day, 1 night), one instance per theme class, and the observers told of a switch. */
public final class ThemeManager {
    private static final ThemeManager INSTANCE = new ThemeManager();

    public int mThemeMode;
    private final Map<Class<?>, Object> mThemes = new HashMap<>();
    private final List<ThemeObserver<?>> mObservers = new ArrayList<>();

    public static ThemeManager getInstance() {
        return INSTANCE;
    }

    /**
     * On the first request for a class, creates the theme through its no-arg constructor and
     * caches it, so later calls return the same object. A class whose no-arg constructor is
     * missing, inaccessible or throws ends as IllegalArgumentException carrying the class name.
     */
    public <T> T getTheme(Class<T> themeClass) {
        Object theme = mThemes.get(themeClass);
        if (theme == null) {
            try {
                theme = themeClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(themeClass.getName(), e);
            }
            mThemes.put(themeClass, theme);
        }
        return themeClass.cast(theme);
    }

    public void registerObserver(ThemeObserver<?> observer) {
        mObservers.add(observer);
    }

    public void unregisterObserver(ThemeObserver<?> observer) {
        mObservers.remove(observer);
    }

    public void switchTheme(int themeMode) {
        mThemeMode = themeMode;
        for (ThemeObserver<?> observer : new ArrayList<>(mObservers)) {
            observer.onThemeChanged(themeMode);
        }
    }
}
