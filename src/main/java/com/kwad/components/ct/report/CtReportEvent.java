package com.kwad.components.ct.report;

import com.kwad.sdk.internal.api.SceneImpl;

/** A content report: what was done (actionType), in which scene, on which hotspot. */
public class CtReportEvent {
    public long actionType;
    public SceneImpl sceneImpl;
    public long trendId;
    public String trendName;

    @Override
    public String toString() {
        return "actionType=" + actionType + " adStyle=" + (sceneImpl == null ? 0 : sceneImpl.getAdStyle())
                + " trendId=" + trendId + " trendName=" + trendName;
    }
}
