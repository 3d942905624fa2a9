/*
 * Maps a web view creative's creativeId and adStyle to and from JSON, using -1 as the default when
 * parsing.
 */
package com.kwad.sdk.core.parser.kwai;

import com.kwad.components.core.webview.jshandler.WebViewJsHandler;
import com.kwad.sdk.core.JsonBean;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewCreativeParser implements JsonParser<WebViewJsHandler.WebViewCreative> {
    public final void parseJson(JsonBean bean, JSONObject json) {
        WebViewJsHandler.WebViewCreative webViewCreative = (WebViewJsHandler.WebViewCreative) bean;
        if (json != null) {
            // optLong and optInt return the given -1 when the key is missing or not numeric, which
            // keeps absence apart from a real 0.
            webViewCreative.creativeId = json.optLong("creativeId", -1L);
            webViewCreative.adStyle = json.optInt("adStyle", -1);
        }
    }

    public final JSONObject toJson(JsonBean bean, JSONObject json) {
        WebViewJsHandler.WebViewCreative webViewCreative = (WebViewJsHandler.WebViewCreative) bean;
        // Both fields are written even when they hold -1. As a result, parsing and then writing
        // adds keys that were absent from the input.
        JsonUtils.putValue(json, "creativeId", webViewCreative.creativeId);
        JsonUtils.putValue(json, "adStyle", webViewCreative.adStyle);
        return json;
    }
}
