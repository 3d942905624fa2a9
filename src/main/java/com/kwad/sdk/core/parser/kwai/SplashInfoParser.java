/*
 * Converts a splash info bean to and from JSON, where the only mapped field is the nested
 * interaction info stored under "interactionInfo". Both directions cast the generic bean, so a
 * bean of another type throws ClassCastException.
 */
package com.kwad.sdk.core.parser.kwai;

import com.kwad.sdk.core.JsonBean;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SplashInfoParser implements JsonParser<AdMatrixInfo.SplashInfo> {
    public final void parseJson(JsonBean bean, JSONObject json) {
        AdMatrixInfo.SplashInfo splashInfo = (AdMatrixInfo.SplashInfo) bean;
        // A null json leaves the bean untouched. Otherwise interactionInfo is replaced by a fresh
        // object filled from the nested value.
        if (json != null) {
            splashInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
            splashInfo.interactionInfo.parseJson(json.optJSONObject("interactionInfo"));
        }
    }

    private static JSONObject putSplashInfo(AdMatrixInfo.SplashInfo splashInfo, JSONObject json) {
        // Creating the object here means toJson returns a non-null object even when the caller
        // passes null.
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putJsonBean(json, "interactionInfo", splashInfo.interactionInfo);
        return json;
    }

    public final JSONObject toJson(JsonBean bean, JSONObject json) {
        return putSplashInfo((AdMatrixInfo.SplashInfo) bean, json);
    }
}
