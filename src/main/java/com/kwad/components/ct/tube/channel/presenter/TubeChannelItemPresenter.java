/*
 * Holds the shared image options for tube covers, built from the cover placeholder colour
 * resource.
 */
package com.kwad.components.ct.tube.channel.presenter;

import com.kwad.sdk.R;
import com.kwad.sdk.core.imageloader.DisplayImageOptions;

/** The tube channel item's cover options. */
public final class TubeChannelItemPresenter {
    public static final DisplayImageOptions COVER_IMAGE_OPTIONS =
            new DisplayImageOptions(R.color.ksad_tube_cover_placeholder);
}
