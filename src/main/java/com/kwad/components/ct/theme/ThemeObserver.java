/*
 * Wraps a listener so ThemeManager can forward a theme switch to it; onThemeChanged is
 * package-private, so only this package can fire it.
 */
package com.kwad.components.ct.theme;

/** The ThemeManager's handle on a listener. */
public class ThemeObserver<T extends ThemeChangeListener> {
    private final T mListener;

    public ThemeObserver(T listener) {
        mListener = listener;
    }

    void onThemeChanged(int themeMode) {
        mListener.onThemeChanged(themeMode);
    }
}
