/*
 * Reads background, text colour and image from one style resource in a single TypedArray. Each is
 * applied only when the style defines it and the view can take it, and the array is recycled
 * afterwards.
 */
package com.kwad.components.ct.style;

import android.content.res.TypedArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** Applies a style resource's background, text colour and image to a view. */
public final class StyleHelper {
    /**
     * hasValue and get below use indices 0, 1 and 2, which follow this array's order.
     */
    private static final int[] ATTRS = {android.R.attr.background, android.R.attr.textColor, android.R.attr.src};

    private StyleHelper() {
    }

    public static void applyStyle(View view, int styleRes) {
        TypedArray a = view.getContext().obtainStyledAttributes(styleRes, ATTRS);
        if (a.hasValue(0)) {
            view.setBackground(a.getDrawable(0));
        }
        if (a.hasValue(1) && view instanceof TextView) {
            ((TextView) view).setTextColor(a.getColorStateList(1));
        }
        if (a.hasValue(2) && view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(a.getDrawable(2));
        }
        a.recycle();
    }
}
