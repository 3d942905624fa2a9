package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.JsonBean;
import com.kwad.sdk.core.parser.kwai.WebViewCreativeParser;

import org.json.JSONObject;

/**
 * The web view's bridge handler; holds the creative it reports to the page.
 */
public final class WebViewJsHandler {
    /**
     * The ad creative a web page asks about.
     */
    public static class WebViewCreative implements JsonBean {
        public long creativeId;
        public int adStyle;

        @Override
        public void parseJson(JSONObject json) {
            new WebViewCreativeParser().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new WebViewCreativeParser().toJson(this, new JSONObject());
        }
    }
}
