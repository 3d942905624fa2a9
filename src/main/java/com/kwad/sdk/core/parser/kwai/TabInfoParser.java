/*
 * Maps a tab's id and name to and from JSON, and leaves the defaults (0 and "") out of the output.
 */
package com.kwad.sdk.core.parser.kwai;

import com.kwad.components.ct.response.model.hotspot.TabInfo;
import com.kwad.sdk.core.JsonBean;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TabInfoParser implements JsonParser<TabInfo> {
    public final void parseJson(JsonBean bean, JSONObject json) {
        TabInfo tabInfo = (TabInfo) bean;
        if (json != null) {
            // optInt yields 0 when tabId is absent or not numeric.
            tabInfo.tabId = json.optInt("tabId");
            tabInfo.tabName = json.optString("tabName");
            // optString would turn a JSON null into the text "null", so an explicit null is mapped
            // to "" instead.
            if (json.opt("tabName") == JSONObject.NULL) {
                tabInfo.tabName = "";
            }
        }
    }

    public final JSONObject toJson(JsonBean bean, JSONObject json) {
        TabInfo tabInfo = (TabInfo) bean;
        int tabId = tabInfo.tabId;
        // A zero id and a null or empty name are skipped, so parsing the output restores the same
        // defaults.
        if (tabId != 0) {
            JsonUtils.putValue(json, "tabId", tabId);
        }
        if (tabInfo.tabName != null && !tabInfo.tabName.equals("")) {
            JsonUtils.putValue(json, "tabName", tabInfo.tabName);
        }
        return json;
    }
}
