package com.kwad.components.ct.tube.theme;

/** The episode panel's colour and drawable resources for one theme mode. */
public class PannelTheme {
    public int descTextColor;
    public int durationTextColor;
    public int viewCountTextColor;
    public int viewCountIcon;
    public int selectedItemBackground;
    public int itemBackground;
}
