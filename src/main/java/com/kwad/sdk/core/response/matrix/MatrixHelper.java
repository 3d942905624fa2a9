/*
 * Answers display questions about an ad template from its matrix data: which web template URL each
 * card slot uses, how long to delay it, and how the splash, full-screen and interstitial
 * interactions are configured. A URL getter reads a templateId from its slot's info in adDataV2
 * and passes it to findMatrixTemplate, which scans styles.templateList; the action bar and end
 * card getters first try web-card branches. Delay getters resolve the same kind of id against
 * templateDataList in getTemplateDelayTime. The slot lookups go through getAdMatrixInfo, and
 * several interaction readers catch exceptions from their field chains and return defaults.
 */
package com.kwad.sdk.core.response.matrix;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.log.LogUtil;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.kwai.CardService;
import com.kwad.sdk.utils.DeviceUtils;
import com.kwad.sdk.utils.TemplateUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public final class MatrixHelper {
    /**
     * This is the only shared state, and only getShakeComponentIndex draws from it.
     */
    private static Random random = new Random();

    /**
     * Picks the action bar URL in priority order. A hidden action bar yields "". A web-card ad
     * returns the play detail card URL, which may be null. A live reservation ad resolves
     * merchantLiveReservationInfo's templateId. Every other ad resolves the action bar info's
     * templateId. A template that is not found gives "", so callers can receive either "" or null.
     */
    @Nullable
    public static String getActionBarUrl(@NonNull AdTemplate adTemplate) {
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        int adStyle = adTemplate.adStyle;
        // only ad styles 2 and 3 may take the web card or live reservation template
        boolean styleMatches = adStyle == 3 || adStyle == 2;
        // This check comes before any style check, so a hidden action bar overrides every other
        // branch.
        if (AdInfoHelper.isActionBarHidden(adInfo)) {
            return "";
        }
        if (styleMatches && AdInfoHelper.isWebCardStyle(adInfo)) {
            return getPlayDetailCardUrl(adInfo);
        }
        if (styleMatches && AdInfoHelper.isLiveReservation(adTemplate)) {
            AdMatrixInfo.MatrixTemplate matrixTemplate = findMatrixTemplate(adTemplate, getMerchantLiveReservationInfo(adTemplate).templateId);
            return matrixTemplate != null ? matrixTemplate.templateUrl : "";
        }
        AdMatrixInfo.MatrixTemplate actionBarTemplate = findMatrixTemplate(adTemplate, getActionBarInfo(adTemplate).templateId);
        return actionBarTemplate != null ? actionBarTemplate.templateUrl : "";
    }

    @NonNull
    private static AdMatrixInfo.ActionBarInfoNew getActionBarInfo(@NonNull AdTemplate adTemplate) {
        return getAdMatrixInfo(adTemplate).adDataV2.actionBarInfo;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as absent, which covers the null that the web-card
     * branch can return.
     */
    public static boolean hasActionBarUrl(@NonNull AdTemplate adTemplate) {
        return !TextUtils.isEmpty(getActionBarUrl(adTemplate));
    }

    /**
     * The delay comes from the templateDataList entry that shares the action bar's templateId, not
     * from the action bar info itself. It is 0 when no entry matches.
     */
    public static long getActionBarDelayTime(@NonNull AdTemplate adTemplate) {
        return getTemplateDelayTime(adTemplate, getActionBarInfo(adTemplate).templateId);
    }

    public static long getActionBarMaxTimeOut(@NonNull AdTemplate adTemplate) {
        return getActionBarInfo(adTemplate).maxTimeOut;
    }

    /**
     * For style 2 or 3, a web-card ad takes the playEndInfo card URL directly, with no CardService
     * validity check. Other ads resolve endCardInfo's templateId, and a missing template gives "".
     */
    @Nullable
    public static String getEndCardUrl(@NonNull AdTemplate adTemplate) {
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        int adStyle = adTemplate.adStyle;
        boolean styleMatches = adStyle == 3 || adStyle == 2;
        if (styleMatches && AdInfoHelper.isWebCardStyle(adInfo)) {
            return AdTemplateHelper.getAdInfo(adTemplate).adStyleInfo.playEndInfo.adWebCardInfo.cardUrl;
        }
        AdMatrixInfo.MatrixTemplate matrixTemplate = findMatrixTemplate(adTemplate, getEndCardInfo(adTemplate).templateId);
        return matrixTemplate != null ? matrixTemplate.templateUrl : "";
    }

    @NonNull
    private static AdMatrixInfo.EndCardInfo getEndCardInfo(@NonNull AdTemplate adTemplate) {
        return getAdMatrixInfo(adTemplate).adDataV2.endCardInfo;
    }

    public static boolean hasEndCardUrl(@NonNull AdTemplate adTemplate) {
        return !TextUtils.isEmpty(getEndCardUrl(adTemplate));
    }

    public static int getEndCardShowPlayCount(@NonNull AdTemplate adTemplate) {
        return getEndCardInfo(adTemplate).cardShowPlayCount;
    }

    @Nullable
    public static String getFeedCardUrl(@NonNull AdTemplate adTemplate) {
        AdMatrixInfo.MatrixTemplate matrixTemplate = findMatrixTemplate(adTemplate, getAdMatrixInfo(adTemplate).adDataV2.feedInfo.templateId);
        return matrixTemplate != null ? matrixTemplate.templateUrl : "";
    }

    public static boolean hasFeedCardUrl(@NonNull AdTemplate adTemplate) {
        return !TextUtils.isEmpty(getFeedCardUrl(adTemplate));
    }

    /**
     * This value is read from the ad info's adStyleInfo rather than from the matrix data.
     */
    public static double getFeedHeightRatio(@NonNull AdTemplate adTemplate) {
        return AdTemplateHelper.getAdInfo(adTemplate).adStyleInfo.feedAdInfo.heightRatio;
    }

    @Nullable
    public static String getBottomBannerUrl(@NonNull AdTemplate adTemplate) {
        AdMatrixInfo.MatrixTemplate matrixTemplate = findMatrixTemplate(adTemplate, getBottomBannerInfo(adTemplate).templateId);
        return matrixTemplate != null ? matrixTemplate.templateUrl : "";
    }

    @NonNull
    private static AdMatrixInfo.BottomBannerInfo getBottomBannerInfo(@NonNull AdTemplate adTemplate) {
        return getAdMatrixInfo(adTemplate).adDataV2.bottomBannerInfo;
    }

    public static long getBottomBannerDelayTime(@NonNull AdTemplate adTemplate) {
        return getTemplateDelayTime(adTemplate, getBottomBannerInfo(adTemplate).templateId);
    }

    public static int getBottomBannerAdType(@NonNull AdTemplate adTemplate) {
        return getBottomBannerInfo(adTemplate).bannerAdType;
    }

    public static int getBottomBannerSizeType(@NonNull AdTemplate adTemplate) {
        return getBottomBannerInfo(adTemplate).bannerSizeType;
    }

    @Nullable
    public static String getInterstitialCardUrl(@NonNull AdTemplate adTemplate) {
        AdMatrixInfo.MatrixTemplate matrixTemplate = findMatrixTemplate(adTemplate, getAdMatrixInfo(adTemplate).adDataV2.interstitialCardInfo.templateId);
        return matrixTemplate != null ? matrixTemplate.templateUrl : "";
    }

    /**
     * An exception anywhere in the field chain, such as a null link, is logged and read as false.
     * Only a renderType of exactly 1 gives true.
     */
    public static boolean isInterstitialRenderTypeOne(@NonNull AdTemplate adTemplate) {
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        int renderType;
        try {
            renderType = adInfo.adMatrixInfo.adDataV2.interstitialCardInfo.renderType;
        } catch (Exception e) {
            LogUtil.printStackTraceOnly(e);
            return false;
        }
        return renderType == 1;
    }

    @Nullable
    public static String getHalfCardUrl(@NonNull AdTemplate adTemplate) {
        AdMatrixInfo.MatrixTemplate matrixTemplate = findMatrixTemplate(adTemplate, getAdMatrixInfo(adTemplate).adDataV2.halfCardInfo.templateId);
        return matrixTemplate != null ? matrixTemplate.templateUrl : "";
    }

    @Nullable
    public static String getAggregationCardUrl(@NonNull AdTemplate adTemplate) {
        AdMatrixInfo.MatrixTemplate matrixTemplate = findMatrixTemplate(adTemplate, getAggregationCardInfo(adTemplate).templateId);
        return matrixTemplate != null ? matrixTemplate.templateUrl : "";
    }

    public static long getAggregationCardDelayTime(@NonNull AdTemplate adTemplate) {
        return getTemplateDelayTime(adTemplate, getAggregationCardInfo(adTemplate).templateId);
    }

    public static boolean isAggregationCardValid(@NonNull AdTemplate adTemplate) {
        // The card is valid only when it has a non-empty URL, a positive delay from
        // templateDataList, and a supported device. For example, a URL with a delay of 0 is
        // rejected.
        if (TextUtils.isEmpty(getAggregationCardUrl(adTemplate)) || getAggregationCardDelayTime(adTemplate) <= 0 || !DeviceUtils.isSupported()) {
            return false;
        }
        return true;
    }

    /**
     * Multiplying by the long literal 1000L makes the product a long, so a configured changeTime
     * of 5 returns 5000.
     */
    public static long getAggregationChangeTime(@NonNull AdTemplate adTemplate) {
        return getAggregationCardInfo(adTemplate).changeTime * 1000L;
    }

    public static int getAggregationMaxTimesPerDay(@NonNull AdTemplate adTemplate) {
        return getAggregationCardInfo(adTemplate).maxTimesPerDay;
    }

    /**
     * Unlike changeTime, intervalTime is returned unscaled.
     */
    public static long getAggregationIntervalTime(@NonNull AdTemplate adTemplate) {
        return getAggregationCardInfo(adTemplate).intervalTime;
    }

    @NonNull
    private static AdMatrixInfo.AggregationCardInfo getAggregationCardInfo(@NonNull AdTemplate adTemplate) {
        return getAdMatrixInfo(adTemplate).adDataV2.aggregationCardInfo;
    }

    @Nullable
    public static String getComplianceCardUrl(@NonNull AdTemplate adTemplate) {
        AdMatrixInfo.MatrixTemplate matrixTemplate = findMatrixTemplate(adTemplate, getAdMatrixInfo(adTemplate).adDataV2.complianceCardInfo.templateId);
        return matrixTemplate != null ? matrixTemplate.templateUrl : "";
    }

    public static boolean hasComplianceCardUrl(@NonNull AdTemplate adTemplate) {
        return !TextUtils.isEmpty(getComplianceCardUrl(adTemplate));
    }

    /**
     * Returns the inverse of clickDisabled. Any exception in the chain gives false without
     * logging, unlike the other shake readers.
     */
    public static boolean isSplashShakeClickEnabled(@NonNull AdInfo adInfo) {
        try {
            return !adInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo.shakeInfo.clickDisabled;
        } catch (Exception e) {
            return false;
        }
    }

    @Nullable
    public static String getInteractionCardUrl(@NonNull AdTemplate adTemplate) {
        AdMatrixInfo.MatrixTemplate matrixTemplate = findMatrixTemplate(adTemplate, getAdMatrixInfo(adTemplate).adDataV2.interactionInfo.templateId);
        return matrixTemplate != null ? matrixTemplate.templateUrl : "";
    }

    /**
     * Falls back to 7 only when the chain throws. A configured 0 or negative value is returned as
     * it is, and the int widens to float on return.
     */
    public static float getFullScreenShakeAcceleration(@NonNull AdInfo adInfo) {
        int acceleration;
        try {
            acceleration = adInfo.adMatrixInfo.adDataV2.fullScreenInfo.interactionInfo.shakeInfo.acceleration;
        } catch (Exception e) {
            LogUtil.printStackTraceOnly(e);
            acceleration = 7;
        }
        return acceleration;
    }

    /**
     * Starts at 7 and keeps that value if the chain throws. A non-positive result also becomes
     * 7.0f, so 0 returns 7.0f while 3 returns 3.0f.
     */
    public static float getInterstitialShakeAcceleration(@NonNull AdTemplate adTemplate) {
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        int acceleration = 7;
        try {
            acceleration = adInfo.adMatrixInfo.adDataV2.interstitialCardInfo.interactionInfo.shakeInfo.acceleration;
        } catch (Exception e) {
            LogUtil.printStackTraceOnly(e);
        }
        if (acceleration > 0) {
            return acceleration;
        }
        return 7.0f;
    }

    /**
     * Unlike the interstitial reader, this has no positive check: a 0 in the data returns 0.0f,
     * and only an exception keeps the starting 7.
     */
    public static float getSplashShakeAcceleration(@NonNull AdTemplate adTemplate) {
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        int acceleration = 7;
        try {
            acceleration = adInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo.shakeInfo.acceleration;
        } catch (Exception e) {
            LogUtil.printStackTraceOnly(e);
        }
        return acceleration;
    }

    /**
     * A non-zero componentIndex, including a negative one, is returned as it is. An exception in
     * the chain is logged and falls back to 1.
     */
    public static int getShakeComponentIndex(@NonNull AdInfo adInfo) {
        int index = 1;
        try {
            int componentIndex = adInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo.shakeInfo.componentIndex;
            if (componentIndex == 0) {
                // no index configured: pick 1 or 2 at random
                if (!random.nextBoolean()) {
                    index = 2;
                }
                return index;
            }
            return componentIndex;
        } catch (Exception e) {
            LogUtil.printStackTraceOnly(e);
            return 1;
        }
    }

    /**
     * Any of four exclusions returns false first: recommend-aggregate is enabled, the template is
     * excluded, the action bar cardType is 4, or rewardInteractionType is positive. Otherwise only
     * a full-screen interactiveStyle of 2 returns true. No exception from the chain is caught
     * here.
     */
    public static boolean isFullScreenInteractive(AdTemplate adTemplate) {
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        if (isRecommendAggregateEnabled(adInfo) || AdTemplateHelper.isExcludedTemplate(adTemplate) || getActionBarInfo(adTemplate).cardType == 4 || AdTemplateHelper.getAdInfo(adTemplate).adStyleInfo2.playDetailInfo.detailCommonInfo.rewardInteractionType > 0) {
            return false;
        }
        return adInfo.adMatrixInfo.adDataV2.fullScreenInfo.interactionInfo.interactiveStyle == 2;
    }

    /**
     * The three style checks read the chain without catching, so a null link throws.
     * hasSplashInteractiveStyle is the guarded form.
     */
    public static boolean isSplashInteractiveStyle3(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo.interactiveStyle == 3;
    }

    public static boolean isSplashInteractiveStyle2(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo.interactiveStyle == 2;
    }

    public static boolean isSplashInteractiveStyle1(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo.interactiveStyle == 1;
    }

    /**
     * Any non-zero interactiveStyle counts as a style. An exception is swallowed and read as no
     * style.
     */
    public static boolean hasSplashInteractiveStyle(@NonNull AdInfo adInfo) {
        try {
            if (adInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo.interactiveStyle != 0) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean isInterstitialInteractive(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.interstitialCardInfo.interactionInfo.interactiveStyle == 2;
    }

    @Nullable
    public static String getDownloadConfirmCardUrl(@NonNull AdTemplate adTemplate) {
        AdMatrixInfo.MatrixTemplate matrixTemplate = findMatrixTemplate(adTemplate, getAdMatrixInfo(adTemplate).adDataV2.downloadConfirmCardInfo.templateId);
        return matrixTemplate != null ? matrixTemplate.templateUrl : "";
    }

    public static boolean hasDownloadConfirmCardUrl(@NonNull AdTemplate adTemplate) {
        return !TextUtils.isEmpty(getDownloadConfirmCardUrl(adTemplate));
    }

    /**
     * Scans templateDataList for the first entry whose templateId matches under
     * TemplateUtils.isEqual. When the iterator runs out, templateData is reset to null so that a
     * final non-matching entry is not used. No match, or an empty list, gives 0.
     */
    private static long getTemplateDelayTime(@NonNull AdTemplate adTemplate, String templateId) {
        AdMatrixInfo.TemplateData templateData;
        Iterator<AdMatrixInfo.TemplateData> it = getAdMatrixInfo(adTemplate).adDataV2.templateDataList.iterator();
        while (true) {
            if (!it.hasNext()) {
                templateData = null;
                break;
            }
            templateData = it.next();
            if (TemplateUtils.isEqual(templateId, templateData.templateId)) {
                break;
            }
        }
        if (templateData != null) {
            return templateData.templateDelayTime;
        }
        return 0L;
    }

    /**
     * All three conditions must hold: the reward switch is on, taskType is not 4, and the ad is
     * not aggregate-excluded. Since isAggregateTaskAd requires taskType 4, the two methods never
     * both return true for the same AdInfo.
     */
    public static boolean isRecommendAggregateEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.recommendAggregateSwitch && !(adInfo.adBaseInfo.taskType == 4) && !AdInfoHelper.isAggregateExcluded(adInfo);
    }

    /**
     * Only the first AdInfo in adInfoList is examined. A null or empty list gives false, and
     * either exclusion check overrides a taskType of 4.
     */
    public static boolean isAggregateTaskAd(@NonNull AdTemplate adTemplate) {
        List<AdInfo> adInfoList = adTemplate.adInfoList;
        if (adInfoList != null && adInfoList.size() != 0) {
            AdInfo adInfo = adTemplate.adInfoList.get(0);
            if (AdInfoHelper.isAggregateExcluded(adInfo) || AdInfoHelper.isAggregateTaskExcluded(adInfo)) {
                return false;
            }
            return adInfo.adBaseInfo.taskType == 4;
        }
        return false;
    }

    /**
     * Returns true only for an ad that is not a download ad and that carries play detail info.
     */
    public static boolean isPlayDetailCardShown(@NonNull AdTemplate adTemplate) {
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        return !AdInfoHelper.isDownloadAd(adInfo) && AdInfoHelper.hasPlayDetailInfo(adInfo);
    }

    /**
     * Serves as the common entry for the slot lookups. When the template has no ad info, it
     * returns a new AdMatrixInfo instead of null, so callers that chain into adDataV2 rely on that
     * object's defaults. The new object is never stored back on the template.
     */
    @NonNull
    private static AdMatrixInfo getAdMatrixInfo(@NonNull AdTemplate adTemplate) {
        if (AdTemplateHelper.hasAdInfo(adTemplate)) {
            return AdTemplateHelper.getAdInfo(adTemplate).adMatrixInfo;
        }
        return new AdMatrixInfo();
    }

    /**
     * Returns the detail web card URL only when CardService accepts it. A null adInfo, a rejected
     * URL, or an exception during the service lookup each give null.
     */
    @Deprecated
    @Nullable
    private static String getPlayDetailCardUrl(AdInfo adInfo) {
        if (adInfo == null) {
            return null;
        }
        String cardUrl = adInfo.adStyleInfo.playDetailInfo.detailWebCardInfo.cardUrl;
        try {
            if (ServiceProvider.ServiceProviderDelegate.INSTANCE.get(CardService.class).isCardUrlValid(cardUrl)) {
                return cardUrl;
            }
        } catch (Exception e) {
            LogUtil.printStackTraceOnly(e);
        }
        return null;
    }

    /**
     * Returns the first template in styles.templateList whose id equals templateId under
     * TemplateUtils.isEqual, or null if none matches. Any later entry with the same id is never
     * reached.
     */
    @Nullable
    private static AdMatrixInfo.MatrixTemplate findMatrixTemplate(@NonNull AdTemplate adTemplate, String templateId) {
        Iterator<AdMatrixInfo.MatrixTemplate> it = getAdMatrixInfo(adTemplate).styles.templateList.iterator();
        while (it.hasNext()) {
            AdMatrixInfo.MatrixTemplate matrixTemplate = it.next();
            if (TemplateUtils.isEqual(templateId, matrixTemplate.templateId)) {
                return matrixTemplate;
            }
        }
        return null;
    }

    public static AdMatrixInfo.MerchantLiveReservationInfo getMerchantLiveReservationInfo(@NonNull AdTemplate adTemplate) {
        return getAdMatrixInfo(adTemplate).adDataV2.merchantLiveReservationInfo;
    }

    /**
     * Requires a template that is not excluded and a videoBlackAreaNewStyle of 1. It is then
     * enabled only when the orientations differ: a portrait screen with a non-portrait video, or a
     * non-portrait screen with a portrait video. For example, a portrait screen showing a portrait
     * video gives false.
     */
    public static boolean isVideoBlackAreaEnabled(@NonNull Context context, @NonNull AdTemplate adTemplate) {
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        if (!AdTemplateHelper.isExcludedTemplate(adTemplate) && adInfo.adBaseInfo.mABParams.videoBlackAreaNewStyle == 1) {
            return DeviceUtils.isPortrait(context) ? !AdInfoHelper.isPortraitVideo(adInfo) : AdInfoHelper.isPortraitVideo(adInfo);
        }
        return false;
    }

    public static AdMatrixInfo.DownloadTexts getSplashActionBarDownloadTexts(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo.splashActionBarInfo.downloadTexts;
    }

    public static String getSplashActionBarTitle(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo.splashActionBarInfo.title;
    }

    /**
     * Returns null when the chain throws, so callers must handle null. The rotate text getters
     * below do not catch exceptions.
     */
    public static AdMatrixInfo.RotateInfo getRotateInfo(@NonNull AdTemplate adTemplate) {
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        try {
            return adInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo.rotateInfo;
        } catch (Exception e) {
            LogUtil.printStackTraceOnly(e);
            return null;
        }
    }

    public static AdMatrixInfo.DownloadTexts getRotateDownloadTexts(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo.rotateInfo.downloadTexts;
    }

    public static String getRotateTitle(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo.rotateInfo.title;
    }

    public static String getRotateSubTitle(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo.rotateInfo.subTitle;
    }

    public static AdMatrixInfo.DownloadTexts getSlideDownloadTexts(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo.slideInfo.downloadTexts;
    }

    public static AdMatrixInfo.DownloadTexts getFullScreenActionBarDownloadTexts(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.fullScreenInfo.interactionInfo.splashActionBarInfo.downloadTexts;
    }

    public static String getFullScreenShakeTitle(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.fullScreenInfo.interactionInfo.shakeInfo.title;
    }

    public static String getFullScreenShakeSubtitle(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.fullScreenInfo.interactionInfo.shakeInfo.subtitle;
    }

    /**
     * Unlike the other URL getters, a missing template here gives null rather than "".
     */
    @Nullable
    public static String getRewardWatchOnceUrl(@NonNull AdTemplate adTemplate) {
        AdMatrixInfo.MatrixTemplate matrixTemplate = findMatrixTemplate(adTemplate, getAdMatrixInfo(adTemplate).adDataV2.rewardWatchOnceInfo.templateId);
        if (matrixTemplate != null) {
            return matrixTemplate.templateUrl;
        }
        return null;
    }

    public static AdMatrixInfo.FullScreenInfo getFullScreenInfo(@NonNull AdTemplate adTemplate) {
        return getAdMatrixInfo(adTemplate).adDataV2.fullScreenInfo;
    }

    public static boolean canShowInteractionCard(@NonNull AdTemplate adTemplate) {
        // The scene must be checked first, because its ad style is read further down.
        if (adTemplate.mAdScene == null) {
            return false;
        }
        if (!DeviceUtils.isSupported() || ServiceProvider.ServiceProviderDelegate.INSTANCE.get(CardService.class).isInteractionCardDisabled()) {
            return false;
        }
        if (TextUtils.isEmpty(getInteractionCardUrl(adTemplate))) {
            return false;
        }
        // The style comes from the scene rather than from adTemplate.adStyle, and style 1 is
        // accepted here along with 2 and 3.
        int adStyle = adTemplate.mAdScene.getAdStyle();
        if (adStyle != 1 && adStyle != 3 && adStyle != 2) {
            return false;
        }
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        // The final gate requires adAttributeType 1 and a download ad. Every earlier failure has
        // already returned false.
        return adInfo.adBaseInfo.adAttributeType == 1 && AdInfoHelper.isDownloadAd(adInfo);
    }
}
