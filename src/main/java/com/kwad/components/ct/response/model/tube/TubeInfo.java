package com.kwad.components.ct.response.model.tube;

/** A tube (a series of episodes) listed in a channel. */
public class TubeInfo {
    public String name;
}
