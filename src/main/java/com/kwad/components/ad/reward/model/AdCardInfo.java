/*
 * Flattens a template's first AdInfo into plain fields for the reward cards. It takes name,
 * description, icon, logo and tags from the base info, and live reservation and follower fields
 * from the live info. The template itself is kept for the image loader.
 */
package com.kwad.components.ad.reward.model;

import com.kwad.sdk.core.response.matrix.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;

/**
 * What a reward card shows of an ad, read from the template's first AdInfo.
 */
public final class AdCardInfo {
    public String title;
    public String description;
    public String iconUrl;
    public String logoUrl;
    public List<String> tags;
    public String liveStartTime;
    public String followButtonText;
    public String followerCount;
    public boolean showFollowers;
    public List<String> followerIconUrls;
    public AdTemplate adTemplate;

    public static AdCardInfo from(AdTemplate adTemplate) {
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        // With no AdInfo on the template, a new empty AdInfo is read instead, so the card gets
        // that object's default fields.
        if (adInfo == null) {
            adInfo = new AdInfo();
        }
        AdInfo.AdBaseInfo base = adInfo.adBaseInfo;
        AdInfo.LiveReservationInfo live = adInfo.liveReservationInfo;
        AdCardInfo info = new AdCardInfo();
        info.adTemplate = adTemplate;
        info.title = base.appName;
        info.description = base.adDescription;
        info.iconUrl = base.appIconUrl;
        info.logoUrl = base.adSourceLogoUrl;
        info.tags = base.appTags;
        info.liveStartTime = live.liveStartTime;
        info.followButtonText = live.buttonText;
        // The count text is always set, but showFollowers is true only for a positive count, e.g.
        // 0 gives "0" and false, 1200 gives "1200" and true.
        info.showFollowers = live.bookedCount > 0;
        info.followerCount = String.valueOf(live.bookedCount);
        info.followerIconUrls = live.bookedUserAvatars;
        return info;
    }

    /**
     * A card with a row of tags is compact: its description sits closer to the title.
     */
    public boolean isCompactStyle() {
        // For example ["game"] gives true and an empty list gives false.
        return !tags.isEmpty();
    }
}
