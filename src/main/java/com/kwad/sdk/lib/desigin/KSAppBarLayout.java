package com.kwad.sdk.lib.desigin;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The top bar of a KSCoordinatorLayout page, scrolled away by its behavior. */
public class KSAppBarLayout extends LinearLayout {
    public KSAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
