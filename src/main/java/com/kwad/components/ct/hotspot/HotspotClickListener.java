package com.kwad.components.ct.hotspot;

import com.kwad.components.ct.response.model.hotspot.HotspotInfo;

import java.util.List;

/** Told when the hotspot entry is tapped, with the hotspot list. */
public interface HotspotClickListener {
    void onEntryClick(List<HotspotInfo> hotspots);
}
