package com.kwad.components.ct.tube.pannel;

import com.kwad.components.ct.response.model.tube.TubeEpisode;

/** The episode the panel was opened for, the one playing. */
public class EpisodeParam {
    public TubeEpisode mTubeEpisode;
}
