/*
 * Static helpers that set a view's text colour, image or background from resource ids.
 */
package com.kwad.components.ct.theme;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/** Applies a theme's colour and drawable resources to views. */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    public static void applyTextColor(TextView view, int colorRes) {
        // The colour is resolved against the view's own context, so that context's theme applies
        // to theme-dependent colours.
        view.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
    }

    public static void applyImage(ImageView view, int drawableRes) {
        view.setImageResource(drawableRes);
    }

    public static void applyBackground(View view, int drawableRes) {
        view.setBackgroundResource(drawableRes);
    }
}
