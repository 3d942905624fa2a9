package com.kwad.sdk.core;

import org.json.JSONObject;

/**
 * Reads and writes the fields of one bean type; the beans hand their parseJson/toJson on to it.
 */
public interface JsonParser<T extends JsonBean> {
    void parseJson(JsonBean bean, JSONObject json);

    JSONObject toJson(JsonBean bean, JSONObject json);
}
