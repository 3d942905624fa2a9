/*
 * Holds an ad's parsed data as public fields grouped into nested classes: base facts, reward
 * flags, two style groups, live-booking details and matrix info. Every field of a nested-class
 * type and every list starts as a new empty instance, so a new AdInfo can be read through chains
 * such as adStyleInfo.playDetailInfo.detailWebCardInfo without null checks. Only UnDownloadConf
 * and UnDownloadRegionConf here implement JsonBean.
 */
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.JsonBean;
import com.kwad.sdk.core.parser.kwai.UnDownloadConfParser;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * An ad's data: its base facts, reward settings, styles and matrix (template) info.
 */
public class AdInfo {
    public AdMatrixInfo adMatrixInfo = new AdMatrixInfo();
    public AdStyleInfo adStyleInfo = new AdStyleInfo();
    /**
     * A second style group of the same type, kept apart from adStyleInfo; the flag helpers read
     * adStyleInfo only.
     */
    public AdStyleInfo adStyleInfo2 = new AdStyleInfo();
    public AdRewardInfo adRewardInfo = new AdRewardInfo();
    public AdBaseInfo adBaseInfo = new AdBaseInfo();
    public LiveReservationInfo liveReservationInfo = new LiveReservationInfo();

    public static class AdBaseInfo {
        public int taskType;
        public int adAttributeType;
        public boolean downloadAd;
        public boolean liveReservation;
        public boolean portraitVideo;
        public ABParams mABParams = new ABParams();
        public String appName;
        public String adDescription;
        public String appIconUrl;
        public String adSourceLogoUrl;
        public List<String> appTags = new ArrayList<>();
    }

    /**
     * A live that the user can book: when it starts, the button's text and who booked it.
     */
    public static class LiveReservationInfo {
        public String liveStartTime;
        public String buttonText;
        public long bookedCount;
        public List<String> bookedUserAvatars = new ArrayList<>();
    }

    public static class ABParams {
        public int videoBlackAreaNewStyle;
    }

    public static class AdRewardInfo {
        public boolean recommendAggregateSwitch;
        public boolean aggregateExcluded;
        public boolean aggregateTaskExcluded;
    }

    public static class AdStyleInfo {
        public PlayEndInfo playEndInfo = new PlayEndInfo();
        public FeedAdInfo feedAdInfo = new FeedAdInfo();
        public PlayDetailInfo playDetailInfo = new PlayDetailInfo();
    }

    public static class PlayEndInfo {
        public WebCardInfo adWebCardInfo = new WebCardInfo();
    }

    public static class FeedAdInfo {
        public double heightRatio;
    }

    public static class PlayDetailInfo {
        public boolean actionBarHidden;
        public boolean webCardStyle;
        public WebCardInfo detailWebCardInfo = new WebCardInfo();
        public DetailCommonInfo detailCommonInfo = new DetailCommonInfo();
    }

    public static class WebCardInfo {
        public String cardUrl;
    }

    public static class DetailCommonInfo {
        public int rewardInteractionType;
    }

    /**
     * Where an ad may not be downloaded.
     */
    public static class UnDownloadConf implements JsonBean {
        public UnDownloadRegionConf unDownloadRegionConf = new UnDownloadRegionConf();

        @Override
        public void parseJson(JSONObject json) {
            // Reading the fields is left to UnDownloadConfParser, with a new parser for each call.
            new UnDownloadConfParser().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            // The parser is given null as the object to fill.
            return new UnDownloadConfParser().toJson(this, null);
        }
    }

    /**
     * The regions of an UnDownloadConf; none of its fields is read here.
     */
    public static class UnDownloadRegionConf implements JsonBean {
        /**
         * Reads nothing, so parsing any json leaves the instance as it was; toJson returns a new
         * empty object on each call.
         */
        @Override
        public void parseJson(JSONObject json) {
        }

        @Override
        public JSONObject toJson() {
            return new JSONObject();
        }
    }
}
