// Stand-in for the app's obfuscated copy of ImmersionBar (a status bar library): a transparent
// status bar over the page, its icon colour, and a title bar padded below it.
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;

public class ImmersionBar {
    private final Activity activity;
    private View titleBar;
    private boolean darkIcons;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.requireActivity());
    }

    /** The title bar to pad by the status bar height. */
    public ImmersionBar o00O0O0O(View titleBar) {
        this.titleBar = titleBar;
        return this;
    }

    /** Dark status bar icons. */
    public ImmersionBar oOO00O(boolean darkIcons) {
        this.darkIcons = darkIcons;
        return this;
    }

    /** Applies the settings to the window. */
    public void o00000oo() {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        flags = darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.setStatusBarColor(Color.TRANSPARENT);
        decor.setSystemUiVisibility(flags);
        if (titleBar != null) {
            titleBar.setPadding(titleBar.getPaddingLeft(), statusBarHeight(), titleBar.getPaddingRight(),
                    titleBar.getPaddingBottom());
        }
    }

    private int statusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : activity.getResources().getDimensionPixelSize(id);
    }
}
