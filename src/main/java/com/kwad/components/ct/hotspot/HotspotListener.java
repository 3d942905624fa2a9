package com.kwad.components.ct.hotspot;

import android.view.View;

import com.kwad.components.ct.response.model.hotspot.HotspotInfo;

/** Told about the hotspot panel: an item tapped, the panel shown and dismissed. */
public interface HotspotListener {
    void onItemClick(View view, HotspotInfo info, int position);

    void onPanelShow();

    void onPanelDismiss(int remainPendingFeedCount);
}
