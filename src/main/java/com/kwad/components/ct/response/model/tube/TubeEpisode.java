package com.kwad.components.ct.response.model.tube;

import java.io.Serializable;

/** A photo's place in a tube (a series): the episode. */
public class TubeEpisode implements Serializable {
    public boolean hasTube;
    public String episodeName;
    public String caption;
    public long playCount;
}
