package com.kwad.components.ct.response.model.hotspot;

/** A hotspot (trending topic). */
public class HotspotInfo {
    public long trendId;
    public String name;
}
