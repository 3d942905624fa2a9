package com.kwad.components.ct.api.kwai.kwai;

import com.kwad.components.ct.response.model.CtAdTemplate;

import java.util.List;

/** The cache of templates a feed pages through. */
public interface TemplateCacheManager {
    void insertTemplates(List<CtAdTemplate> templates);
}
