package com.kwad.components.ct.api.kwai.kwai;

/** Hands out the template cache of a scene. */
public interface TemplateProvider {
    TemplateCacheManager getTemplateCacheManager();
}
