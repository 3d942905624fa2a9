/*
 * Lets a listener override only the hotspot events it cares about. The panel show, dismiss and
 * item tap callbacks do nothing by default.
 */
package com.kwad.components.ct.hotspot;

import android.view.View;

import com.kwad.components.ct.response.model.hotspot.HotspotInfo;

/** A HotspotListener that ignores every event. */
public class HotspotListenerAdapter implements HotspotListener {
    @Override
    public void onItemClick(View view, HotspotInfo info, int position) {
    }

    @Override
    public void onPanelShow() {
    }

    @Override
    public void onPanelDismiss(int remainPendingFeedCount) {
    }
}
