/*
 * Round-trips four parsed models through parseJson and toJson and checks their defaults.
 * Wrong-typed or null values fall back to 0, -1 or an empty string. Default-valued fields are left
 * out of the output for some types but written for others, and nested objects are replaced by
 * fresh ones.
 */
package com.kwad.sdk.core.parser.kwai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import com.kwad.components.core.webview.jshandler.WebViewJsHandler;
import com.kwad.components.ct.response.model.hotspot.TabInfo;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.webview.bridge.request.WebViewRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParsersTest {
    @Test
    public void tabInfoRoundTripsAndOmitsDefaults() throws Exception {
        TabInfo tab = new TabInfo();
        tab.parseJson(new JSONObject("{\"tabId\":5,\"tabName\":\"hot\"}"));
        TabInfo copy = new TabInfo();
        copy.parseJson(tab.toJson());
        assertEquals(5, copy.tabId);
        assertEquals("hot", copy.tabName);

        // A string tabId and a null name reset to 0 and the empty string, and with both at their
        // defaults toJson writes no keys at all.
        tab.parseJson(new JSONObject("{\"tabId\":\"x\",\"tabName\":null}"));
        assertEquals(0, tab.tabId);
        assertEquals("", tab.tabName);
        assertEquals(0, tab.toJson().length());
    }

    @Test
    public void webViewCreativeDefaultsToMinusOneAndWritesBoth() throws Exception {
        WebViewJsHandler.WebViewCreative creative = new WebViewJsHandler.WebViewCreative();
        // 123456789012 is beyond the int range, so the round trip shows creativeId is kept as a
        // long.
        creative.parseJson(new JSONObject("{\"creativeId\":123456789012,\"adStyle\":3}"));
        WebViewJsHandler.WebViewCreative copy = new WebViewJsHandler.WebViewCreative();
        copy.parseJson(creative.toJson());
        assertEquals(123456789012L, copy.creativeId);
        assertEquals(3, copy.adStyle);

        // The missing creativeId and the non-numeric adStyle both fall back to -1, and unlike
        // TabInfo these defaults are still written out.
        creative.parseJson(new JSONObject("{\"adStyle\":\"x\"}"));
        assertEquals(-1L, creative.creativeId);
        assertEquals(-1, creative.adStyle);
        JSONObject json = creative.toJson();
        assertEquals(-1L, json.getLong("creativeId"));
        assertEquals(-1, json.getInt("adStyle"));
    }

    @Test
    public void webViewRequestRoundTripsAndTurnsNullIntoEmpty() throws Exception {
        WebViewRequest request = new WebViewRequest();
        request.parseJson(new JSONObject("{\"url\":\"https://a.b/c\",\"method\":\"GET\",\"params\":\"{}\"}"));
        WebViewRequest copy = new WebViewRequest();
        copy.parseJson(request.toJson());
        assertEquals("https://a.b/c", copy.url);
        assertEquals("GET", copy.method);
        assertEquals("{}", copy.params);

        // A null url, an empty method and a missing params all end as the empty string, and none
        // of them is written.
        request.parseJson(new JSONObject("{\"url\":null,\"method\":\"\"}"));
        assertEquals("", request.url);
        assertEquals("", request.method);
        assertEquals("", request.params);
        assertEquals(0, request.toJson().length());
    }

    @Test
    public void splashInfoRoundTripsItsInteractionInfo() throws Exception {
        AdMatrixInfo.SplashInfo splash = new AdMatrixInfo.SplashInfo();
        // Shake and rotate info are parsed inside the interaction info; the null shake title
        // should come back as the empty string.
        splash.parseJson(new JSONObject("{\"interactionInfo\":{\"interactiveStyle\":2,"
                + "\"shakeInfo\":{\"acceleration\":9,\"clickDisabled\":true,\"title\":null,\"subtitle\":\"s\"},"
                + "\"rotateInfo\":{\"title\":\"r\"}}}"));
        AdMatrixInfo.SplashInfo copy = new AdMatrixInfo.SplashInfo();
        copy.parseJson(splash.toJson());
        AdMatrixInfo.AdInteractionInfo info = copy.interactionInfo;
        assertEquals(2, info.interactiveStyle);
        assertEquals(9, info.shakeInfo.acceleration);
        assertEquals(true, info.shakeInfo.clickDisabled);
        assertEquals("", info.shakeInfo.title);
        assertEquals("s", info.shakeInfo.subtitle);
        assertEquals("r", info.rotateInfo.title);

        AdMatrixInfo.AdInteractionInfo before = splash.interactionInfo;
        // A number where an object is expected still yields a new interaction info whose shake
        // info has the default acceleration 0.
        splash.parseJson(new JSONObject("{\"interactionInfo\":7}"));
        assertNotSame(before, splash.interactionInfo);
        assertEquals(0, splash.interactionInfo.shakeInfo.acceleration);
        // Parsing null still leaves an interaction info that toJson writes as an object.
        splash.parseJson(null);
        assertNotNull(splash.toJson().optJSONObject("interactionInfo"));
    }

    @Test
    public void unDownloadConfGetsAFreshRegionConf() throws Exception {
        AdInfo.UnDownloadConf conf = new AdInfo.UnDownloadConf();
        AdInfo.UnDownloadRegionConf before = conf.unDownloadRegionConf;
        // Even an empty object swaps in a new region conf instance, which toJson writes as an
        // object and a copy parses back.
        conf.parseJson(new JSONObject("{}"));
        assertNotSame(before, conf.unDownloadRegionConf);
        assertNotNull(conf.unDownloadRegionConf);
        JSONObject json = conf.toJson();
        assertNotNull(json.optJSONObject("unDownloadRegionConf"));
        AdInfo.UnDownloadConf copy = new AdInfo.UnDownloadConf();
        copy.parseJson(json);
        assertNotNull(copy.unDownloadRegionConf);
    }
}
