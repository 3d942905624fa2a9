/*
 * Returns the episode panel's resources for the current ThemeManager mode, read on every call:
 * mode 1 gives the night set, and any other mode gives the day set. Both sets are built once when
 * the class loads and are shared by every caller, so a write to one of their public fields is seen
 * everywhere.
 */
package com.kwad.components.ct.tube.theme;

import com.kwad.components.ct.theme.ThemeManager;
import com.kwad.sdk.R;

/** The tube pages' theme: the episode panel's day and night looks. */
public class TubeTheme {
    private static final PannelTheme DAY = pannel(R.color.ksad_pannel_text_day, R.drawable.ksad_tube_view_count_day,
            R.color.ksad_pannel_selected_bg_day, R.color.ksad_pannel_item_bg_day);
    private static final PannelTheme NIGHT = pannel(R.color.ksad_pannel_text_night,
            R.drawable.ksad_tube_view_count_night, R.color.ksad_pannel_selected_bg_night,
            R.color.ksad_pannel_item_bg_night);

    public static PannelTheme getPannelTheme() {
        return ThemeManager.getInstance().mThemeMode == 1 ? NIGHT : DAY;
    }

    /**
     * One text colour serves the description, duration and view count, so the three always match.
     */
    private static PannelTheme pannel(int text, int icon, int selected, int item) {
        PannelTheme theme = new PannelTheme();
        theme.descTextColor = text;
        theme.durationTextColor = text;
        theme.viewCountTextColor = text;
        theme.viewCountIcon = icon;
        theme.selectedItemBackground = selected;
        theme.itemBackground = item;
        return theme;
    }
}
