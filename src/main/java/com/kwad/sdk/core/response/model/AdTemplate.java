package com.kwad.sdk.core.response.model;

import com.kwad.sdk.internal.api.SceneImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * One ad as the server delivers it: its style, its ad infos and the scene it is shown in.
 */
public class AdTemplate {
    public int adStyle;
    public List<AdInfo> adInfoList = new ArrayList<>();
    public SceneImpl mAdScene;
}
