package com.kwad.components.ct.response.kwai;

import com.kwad.components.ct.response.model.CtAdTemplate;

/** Reads a template's photo. */
public final class CtAdTemplateHelper {
    private CtAdTemplateHelper() {
    }

    /** A hotspot template is a photo that belongs to a trend. */
    public static boolean isHotspotTemplate(CtAdTemplate template) {
        return template.photoInfo.trendInfo != null;
    }

    /** The video's length in milliseconds. */
    public static long getVideoDuration(CtAdTemplate template) {
        return template.photoInfo.videoDuration;
    }

    public static String getCoverUrl(CtAdTemplate template) {
        return template.photoInfo.coverUrl;
    }
}
