/*
 * Reads and writes an AdInfo.UnDownloadConf bean whose only mapped field is the nested region
 * config under "unDownloadRegionConf". The nested object parses itself, and JsonUtils.putJsonBean
 * writes it back.
 */
package com.kwad.sdk.core.parser.kwai;

import com.kwad.sdk.core.JsonBean;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class UnDownloadConfParser implements JsonParser<AdInfo.UnDownloadConf> {
    public final void parseJson(JsonBean bean, JSONObject json) {
        AdInfo.UnDownloadConf unDownloadConf = (AdInfo.UnDownloadConf) bean;
        // When json is present, the region config is rebuilt from scratch and any earlier value is
        // discarded. optJSONObject gives null when the key is missing or is not an object.
        if (json != null) {
            unDownloadConf.unDownloadRegionConf = new AdInfo.UnDownloadRegionConf();
            unDownloadConf.unDownloadRegionConf.parseJson(json.optJSONObject("unDownloadRegionConf"));
        }
    }

    private static JSONObject putUnDownloadConf(AdInfo.UnDownloadConf unDownloadConf, JSONObject json) {
        // Creating the object here keeps the result non-null when the caller passes null.
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putJsonBean(json, "unDownloadRegionConf", unDownloadConf.unDownloadRegionConf);
        return json;
    }

    public final JSONObject toJson(JsonBean bean, JSONObject json) {
        return putUnDownloadConf((AdInfo.UnDownloadConf) bean, json);
    }
}
