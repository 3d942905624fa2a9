/*
 * Holds a bridge request's url, method and params as strings, and passes both JSON directions to
 * WebViewRequestParser, a new one per call.
 */
package com.kwad.sdk.core.webview.bridge.request;

import com.kwad.sdk.core.JsonBean;
import com.kwad.sdk.core.parser.kwai.WebViewRequestParser;

import org.json.JSONObject;

/**
 * A request a web page sends through the bridge.
 */
public class WebViewRequest implements JsonBean {
    public String url;
    public String method;
    public String params;

    @Override
    public void parseJson(JSONObject json) {
        new WebViewRequestParser().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        // toJson hands the parser a new JSONObject to fill, where the other parser-backed beans
        // here pass null.
        return new WebViewRequestParser().toJson(this, new JSONObject());
    }
}
