/*
 * Picks the tube pages' style set from the shared StyleManager, reading it on every call, so a
 * style change is seen the next time a page asks. Style type 1 yields the light set; 0 and any
 * other value yield the dark set.
 */
package com.kwad.components.ct.tube.style;

import com.kwad.components.ct.style.StyleManager;
import com.kwad.sdk.R;

/** The tube pages' styles: light for style type 1, dark otherwise. */
public final class TubeStyleProvider {
    private static final TubeStyleConfig DARK = new TubeStyleConfig(R.style.ksad_TubeDetailRoot_Dark,
            R.style.ksad_TubeDetailBack_Dark, R.style.ksad_TubeDetailTitle_Dark, R.style.ksad_TubeDetailDivider_Dark);
    private static final TubeStyleConfig LIGHT = new TubeStyleConfig(R.style.ksad_TubeDetailRoot_Light,
            R.style.ksad_TubeDetailBack_Light, R.style.ksad_TubeDetailTitle_Light, R.style.ksad_TubeDetailDivider_Light);

    private TubeStyleProvider() {
    }

    public static TubeStyleConfig getStyleConfig() {
        return StyleManager.getInstance().mStyleType == 1 ? LIGHT : DARK;
    }
}
