/*
 * Each method answers one yes/no question about an ad by reading a single flag or field of its
 * AdInfo, and gives false when the AdInfo is null. isLiveReservation first takes the template's
 * first AdInfo through AdTemplateHelper.
 */
package com.kwad.sdk.core.response.matrix;

import android.text.TextUtils;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

/**
 * Flags of an ad; each is false for a missing or default AdInfo.
 */
public final class AdInfoHelper {
    private AdInfoHelper() {
    }

    public static boolean isActionBarHidden(AdInfo adInfo) {
        return adInfo != null && adInfo.adStyleInfo.playDetailInfo.actionBarHidden;
    }

    public static boolean isWebCardStyle(AdInfo adInfo) {
        return adInfo != null && adInfo.adStyleInfo.playDetailInfo.webCardStyle;
    }

    /**
     * A template whose adInfoList is null or empty yields a null AdInfo and so false; the template
     * itself must be non-null, since its list is read directly.
     */
    public static boolean isLiveReservation(AdTemplate adTemplate) {
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        return adInfo != null && adInfo.adBaseInfo.liveReservation;
    }

    public static boolean isAggregateExcluded(AdInfo adInfo) {
        return adInfo != null && adInfo.adRewardInfo.aggregateExcluded;
    }

    public static boolean isAggregateTaskExcluded(AdInfo adInfo) {
        return adInfo != null && adInfo.adRewardInfo.aggregateTaskExcluded;
    }

    public static boolean isDownloadAd(AdInfo adInfo) {
        return adInfo != null && adInfo.adBaseInfo.downloadAd;
    }

    public static boolean hasPlayDetailInfo(AdInfo adInfo) {
        // True only when the detail web card has a URL with at least one character; null and ""
        // both give false.
        return adInfo != null && !TextUtils.isEmpty(adInfo.adStyleInfo.playDetailInfo.detailWebCardInfo.cardUrl);
    }

    public static boolean isPortraitVideo(AdInfo adInfo) {
        return adInfo != null && adInfo.adBaseInfo.portraitVideo;
    }
}
