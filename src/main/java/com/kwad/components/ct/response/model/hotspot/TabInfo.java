/*
 * parseJson hands this object and the JSON to a new TabInfoParser. toJson has a new parser write
 * into a fresh JSONObject and returns it.
 */
package com.kwad.components.ct.response.model.hotspot;

import com.kwad.sdk.core.JsonBean;
import com.kwad.sdk.core.parser.kwai.TabInfoParser;

import org.json.JSONObject;

/**
 * A tab of the hotspot page.
 */
public class TabInfo implements JsonBean {
    public int tabId;
    public String tabName;

    @Override
    public void parseJson(JSONObject json) {
        new TabInfoParser().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new TabInfoParser().toJson(this, new JSONObject());
    }
}
