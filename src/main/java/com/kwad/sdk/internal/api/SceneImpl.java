package com.kwad.sdk.internal.api;

/**
 * The scene (placement) an ad or a content page is shown in.
 */
public class SceneImpl {
    public int adStyle;

    public int getAdStyle() {
        return adStyle;
    }
}
