package com.kwad.sdk.core.response.matrix;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

/**
 * Reads an AdTemplate's ad info.
 */
public final class AdTemplateHelper {
    private AdTemplateHelper() {
    }

    /**
     * The first ad info, or null when the template has none.
     */
    public static AdInfo getAdInfo(AdTemplate adTemplate) {
        return hasAdInfo(adTemplate) ? adTemplate.adInfoList.get(0) : null;
    }

    public static boolean hasAdInfo(AdTemplate adTemplate) {
        return adTemplate.adInfoList != null && !adTemplate.adInfoList.isEmpty();
    }

    /**
     * Templates of live-reservation ads are left out of the reward page's extras.
     */
    public static boolean isExcludedTemplate(AdTemplate adTemplate) {
        return AdInfoHelper.isLiveReservation(adTemplate);
    }
}
