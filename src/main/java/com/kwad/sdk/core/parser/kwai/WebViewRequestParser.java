/*
 * Carries a bridge request's url, method and params through JSON as strings. On input a JSON null
 * becomes "", and on output null or empty strings are left out, so the two directions agree on ""
 * as the empty value.
 */
package com.kwad.sdk.core.parser.kwai;

import com.kwad.sdk.core.JsonBean;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.bridge.request.WebViewRequest;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewRequestParser implements JsonParser<WebViewRequest> {
    public final void parseJson(JsonBean bean, JSONObject json) {
        WebViewRequest webViewRequest = (WebViewRequest) bean;
        if (json != null) {
            // optString returns "" for a missing key but the text "null" for a JSON null, so each
            // read is followed by a check that maps an explicit null to "".
            webViewRequest.url = json.optString("url");
            if (json.opt("url") == JSONObject.NULL) {
                webViewRequest.url = "";
            }
            webViewRequest.method = json.optString("method");
            if (json.opt("method") == JSONObject.NULL) {
                webViewRequest.method = "";
            }
            // Because params is read with optString, a nested JSON object or array under this key
            // becomes its serialized text.
            webViewRequest.params = json.optString("params");
            if (json.opt("params") == JSONObject.NULL) {
                webViewRequest.params = "";
            }
        }
    }

    public final JSONObject toJson(JsonBean bean, JSONObject json) {
        WebViewRequest webViewRequest = (WebViewRequest) bean;
        // Null and empty values are skipped, so parsing this output yields "" for them again. For
        // example, a method of "" produces no method key at all.
        if (webViewRequest.url != null && !webViewRequest.url.equals("")) {
            JsonUtils.putValue(json, "url", webViewRequest.url);
        }
        if (webViewRequest.method != null && !webViewRequest.method.equals("")) {
            JsonUtils.putValue(json, "method", webViewRequest.method);
        }
        if (webViewRequest.params != null && !webViewRequest.params.equals("")) {
            JsonUtils.putValue(json, "params", webViewRequest.params);
        }
        return json;
    }
}
