package com.kwad.components.ct.tube.manager;

import com.kwad.components.ct.response.model.CtAdTemplate;
import com.kwad.components.ct.response.model.tube.TubeEpisode;

import java.util.List;

/** Told when a tube's episodes have loaded for a requested episode. */
public interface TubeEpisodeListener {
    void onEpisodesLoaded(List<CtAdTemplate> templates, TubeEpisode requested);
}
