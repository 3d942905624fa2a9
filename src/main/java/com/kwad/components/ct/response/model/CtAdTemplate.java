package com.kwad.components.ct.response.model;

import com.kwad.components.ct.response.model.hotspot.HotspotInfo;
import com.kwad.components.ct.response.model.tube.TubeEpisode;

/** A content item of the feed: a photo (short video) and what it belongs to. */
public class CtAdTemplate {
    public PhotoInfo photoInfo = new PhotoInfo();

    /** The photo: its video, cover, tube episode and hotspot (trend), if any. */
    public static class PhotoInfo {
        public TubeEpisode tubeEpisode = new TubeEpisode();
        public HotspotInfo trendInfo;
        public long videoDuration;
        public String coverUrl;
    }
}
