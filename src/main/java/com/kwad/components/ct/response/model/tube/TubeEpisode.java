package com.kwad.components.ct.response.model.tube;

/** A photo's place in a tube (a series): the episode. */
public class TubeEpisode {
    public boolean hasTube;
    public String episodeName;
    public String caption;
    public long playCount;
}
