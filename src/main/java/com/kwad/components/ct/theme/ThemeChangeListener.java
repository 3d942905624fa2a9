package com.kwad.components.ct.theme;

/** Told when the theme switches, to apply its colours again. */
public interface ThemeChangeListener {
    void onThemeChanged(int themeMode);
}
