package com.kwad.sdk.core;

import org.json.JSONObject;

/**
 * A model object that reads itself from JSON (a null json changes nothing) and writes itself back.
 */
public interface JsonBean {
    void parseJson(JSONObject json);

    JSONObject toJson();
}
