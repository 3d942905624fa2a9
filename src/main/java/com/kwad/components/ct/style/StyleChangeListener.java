/*
 * Wraps a StyleChangeCallback. Its package-private onStyleChanged passes the style type on
 * unchanged, so only this package can trigger it.
 */
package com.kwad.components.ct.style;

/** The StyleManager's handle on a callback. */
public class StyleChangeListener {
    private final StyleChangeCallback mCallback;

    public StyleChangeListener(StyleChangeCallback callback) {
        mCallback = callback;
    }

    void onStyleChanged(int styleType) {
        mCallback.onStyleChanged(styleType);
    }
}
