package com.kwad.sdk.core.imageloader;

/** How an image is shown while it loads: the placeholder drawable resource. */
public class DisplayImageOptions {
    public final int placeholderRes;

    public DisplayImageOptions(int placeholderRes) {
        this.placeholderRes = placeholderRes;
    }
}
