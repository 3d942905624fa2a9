package com.kwad.components.ct.response.model.cached;

import com.kwad.components.ct.response.model.CtAdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;

/** A template as the template cache keeps it: the source's photo, with the scene it is shown in. */
public class CacheTemplate extends CtAdTemplate {
    public final SceneImpl mSceneImpl;

    public CacheTemplate(CtAdTemplate source, SceneImpl sceneImpl) {
        photoInfo = source.photoInfo;
        mSceneImpl = sceneImpl;
    }
}
