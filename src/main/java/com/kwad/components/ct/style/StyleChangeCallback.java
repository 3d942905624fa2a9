package com.kwad.components.ct.style;

/** Told the new style type when the content style changes. */
public interface StyleChangeCallback {
    void onStyleChanged(int styleType);
}
