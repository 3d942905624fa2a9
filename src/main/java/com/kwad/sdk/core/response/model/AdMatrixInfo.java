/*
 * Holds an ad's template settings: the list of templates it may show and, under AdDataV2, the
 * settings of each card, where every nested-object field starts as a new empty instance. The
 * interaction beans read and write themselves with org.json. parseJson on null changes nothing,
 * and otherwise it replaces each nested bean with a new one before passing it its sub-object.
 * toJson leaves out 0, false, null and empty values, which parseJson reads back as 0, false or "".
 * SplashInfo passes both directions to SplashInfoParser.
 */
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.JsonBean;
import com.kwad.sdk.core.parser.kwai.SplashInfoParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * An ad's template ("matrix") info: the templates it may show and the settings of each card.
 */
public class AdMatrixInfo {
    public MatrixStyles styles = new MatrixStyles();
    public AdDataV2 adDataV2 = new AdDataV2();

    public static class MatrixStyles {
        public List<MatrixTemplate> templateList = new ArrayList<>();
    }

    public static class MatrixTemplate {
        public String templateId;
        public String templateUrl;
    }

    public static class TemplateData {
        public String templateId;
        public long templateDelayTime;
    }

    public static class AdDataV2 {
        public ActionBarInfoNew actionBarInfo = new ActionBarInfoNew();
        public EndCardInfo endCardInfo = new EndCardInfo();
        public TemplateInfo feedInfo = new TemplateInfo();
        public TemplateInfo halfCardInfo = new TemplateInfo();
        public TemplateInfo complianceCardInfo = new TemplateInfo();
        public TemplateInfo downloadConfirmCardInfo = new TemplateInfo();
        public TemplateInfo rewardWatchOnceInfo = new TemplateInfo();
        public TemplateInfo interactionInfo = new TemplateInfo();
        public BottomBannerInfo bottomBannerInfo = new BottomBannerInfo();
        public InterstitialCardInfo interstitialCardInfo = new InterstitialCardInfo();
        public AggregationCardInfo aggregationCardInfo = new AggregationCardInfo();
        public MerchantLiveReservationInfo merchantLiveReservationInfo = new MerchantLiveReservationInfo();
        public List<TemplateData> templateDataList = new ArrayList<>();
        public SplashInfo splashInfo = new SplashInfo();
        public FullScreenInfo fullScreenInfo = new FullScreenInfo();
    }

    public static class TemplateInfo {
        public String templateId;
    }

    public static class ActionBarInfoNew {
        public String templateId;
        public long maxTimeOut;
        public int cardType;
    }

    public static class EndCardInfo {
        public String templateId;
        public int cardShowPlayCount;
    }

    public static class BottomBannerInfo {
        public String templateId;
        public int bannerAdType;
        public int bannerSizeType;
    }

    public static class InterstitialCardInfo {
        public String templateId;
        public int renderType;
        public AdInteractionInfo interactionInfo = new AdInteractionInfo();
    }

    public static class AggregationCardInfo {
        public String templateId;
        public int changeTime;
        public int maxTimesPerDay;
        public long intervalTime;
    }

    public static class MerchantLiveReservationInfo {
        public String templateId;
    }

    public static class FullScreenInfo {
        public AdInteractionInfo interactionInfo = new AdInteractionInfo();
    }

    /**
     * Unlike the other beans in this file, its fields are read and written by SplashInfoParser,
     * and toJson gives that parser null as the object to fill.
     */
    public static class SplashInfo implements JsonBean {
        public AdInteractionInfo interactionInfo = new AdInteractionInfo();

        @Override
        public void parseJson(JSONObject json) {
            new SplashInfoParser().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new SplashInfoParser().toJson(this, null);
        }
    }

    /**
     * How a card reacts to the user (shake, rotate, slide) and the texts it shows.
     */
    public static class AdInteractionInfo implements JsonBean {
        public int interactiveStyle;
        public ShakeInfo shakeInfo = new ShakeInfo();
        public SplashActionBarInfo splashActionBarInfo = new SplashActionBarInfo();
        public RotateInfo rotateInfo = new RotateInfo();
        public SlideInfo slideInfo = new SlideInfo();

        @Override
        public void parseJson(JSONObject json) {
            // A null json, which optJSONObject gives for a missing key or a value that is not an
            // object, leaves every field as it was.
            if (json == null) {
                return;
            }
            // optInt gives 0 for a missing or unconvertible value, the same value that toJson
            // leaves out.
            interactiveStyle = json.optInt("interactiveStyle");
            // Each nested bean is replaced before it parses, so a sub-object missing from json
            // leaves a fresh default bean rather than what an earlier parse stored:
            // {"interactiveStyle":2} gives style 2 and four default beans.
            shakeInfo = new ShakeInfo();
            shakeInfo.parseJson(json.optJSONObject("shakeInfo"));
            splashActionBarInfo = new SplashActionBarInfo();
            splashActionBarInfo.parseJson(json.optJSONObject("splashActionBarInfo"));
            rotateInfo = new RotateInfo();
            rotateInfo.parseJson(json.optJSONObject("rotateInfo"));
            slideInfo = new SlideInfo();
            slideInfo.parseJson(json.optJSONObject("slideInfo"));
        }

        @Override
        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            // A style of 0 is left out; parseJson reads the missing key back as 0.
            if (interactiveStyle != 0) {
                JsonUtils.putValue(json, "interactiveStyle", interactiveStyle);
            }
            // The nested beans go out under the same keys that parseJson reads them from.
            JsonUtils.putJsonBean(json, "shakeInfo", shakeInfo);
            JsonUtils.putJsonBean(json, "splashActionBarInfo", splashActionBarInfo);
            JsonUtils.putJsonBean(json, "rotateInfo", rotateInfo);
            JsonUtils.putJsonBean(json, "slideInfo", slideInfo);
            return json;
        }
    }

    public static class ShakeInfo implements JsonBean {
        public boolean clickDisabled;
        public int acceleration;
        public int componentIndex;
        public String title;
        public String subtitle;

        @Override
        public void parseJson(JSONObject json) {
            if (json == null) {
                return;
            }
            // optBoolean and optInt give false and 0 for missing keys, the very values that toJson
            // omits, so those fields survive a round trip.
            clickDisabled = json.optBoolean("clickDisabled");
            acceleration = json.optInt("acceleration");
            componentIndex = json.optInt("componentIndex");
            // Through the shared helper, a missing key and a JSON null both give "".
            title = optString(json, "title");
            subtitle = optString(json, "subtitle");
        }

        @Override
        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            // Only true is written; a missing key reads back as false.
            if (clickDisabled) {
                JsonUtils.putValue(json, "clickDisabled", true);
            }
            if (acceleration != 0) {
                JsonUtils.putValue(json, "acceleration", acceleration);
            }
            if (componentIndex != 0) {
                JsonUtils.putValue(json, "componentIndex", componentIndex);
            }
            // A null or empty title is left out and parses back as "".
            putString(json, "title", title);
            putString(json, "subtitle", subtitle);
            return json;
        }
    }

    public static class SplashActionBarInfo implements JsonBean {
        public DownloadTexts downloadTexts = new DownloadTexts();
        public String title;

        @Override
        public void parseJson(JSONObject json) {
            if (json == null) {
                return;
            }
            // downloadTexts becomes a new instance whenever json is non-null; DownloadTexts itself
            // reads no fields.
            downloadTexts = new DownloadTexts();
            title = optString(json, "title");
        }

        @Override
        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            JsonUtils.putJsonBean(json, "downloadTexts", downloadTexts);
            putString(json, "title", title);
            return json;
        }
    }

    public static class RotateInfo implements JsonBean {
        public DownloadTexts downloadTexts = new DownloadTexts();
        public String title;
        public String subTitle;

        @Override
        public void parseJson(JSONObject json) {
            if (json == null) {
                return;
            }
            downloadTexts = new DownloadTexts();
            title = optString(json, "title");
            // The key here is "subTitle", while ShakeInfo uses "subtitle"; each class reads and
            // writes its own spelling, so the two are not interchangeable.
            subTitle = optString(json, "subTitle");
        }

        @Override
        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            JsonUtils.putJsonBean(json, "downloadTexts", downloadTexts);
            putString(json, "title", title);
            putString(json, "subTitle", subTitle);
            return json;
        }
    }

    public static class SlideInfo implements JsonBean {
        public DownloadTexts downloadTexts = new DownloadTexts();

        @Override
        public void parseJson(JSONObject json) {
            // Only a non-null json resets downloadTexts; null leaves the current instance.
            if (json != null) {
                downloadTexts = new DownloadTexts();
            }
        }

        @Override
        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            JsonUtils.putJsonBean(json, "downloadTexts", downloadTexts);
            return json;
        }
    }

    /**
     * The texts of a download button; none of them is read here.
     */
    public static class DownloadTexts implements JsonBean {
        /**
         * Reads no fields, and toJson returns a new empty object on each call.
         */
        @Override
        public void parseJson(JSONObject json) {
        }

        @Override
        public JSONObject toJson() {
            return new JSONObject();
        }
    }

    /**
     * A missing key reads as "", and so does a JSON null.
     */
    static String optString(JSONObject json, String key) {
        // For a missing key, opt returns null, not JSONObject.NULL, and optString then gives "". A
        // JSON null is caught first, so it also yields "" rather than optString's text form of
        // that value.
        return json.opt(key) == JSONObject.NULL ? "" : json.optString(key);
    }

    /**
     * A null or empty value is left out.
     */
    static void putString(JSONObject json, String key, String value) {
        // Keeps null and "" out of the output; both read back as "" through optString.
        if (value != null && !value.isEmpty()) {
            JsonUtils.putValue(json, key, value);
        }
    }
}
