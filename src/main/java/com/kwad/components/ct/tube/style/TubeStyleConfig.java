package com.kwad.components.ct.tube.style;

/** The style resources of the tube pages for one style type. */
public class TubeStyleConfig {
    public final int channelDetailRootStyle;
    public final int channelDetailBackStyle;
    public final int channelDetailTitleStyle;
    public final int channelDetailDividerStyle;

    public TubeStyleConfig(int root, int back, int title, int divider) {
        channelDetailRootStyle = root;
        channelDetailBackStyle = back;
        channelDetailTitleStyle = title;
        channelDetailDividerStyle = divider;
    }
}
