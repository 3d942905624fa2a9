/*
 * Carries an ad template and an optional download helper into a card's bind call. The create
 * method fills only the template and leaves the helper null.
 */
package com.kwad.components.ad.reward.card;

import androidx.annotation.Nullable;

import com.kwad.components.core.download.apk.ApkDownloadHelper;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class CardBindParams {
    @Nullable
    public AdTemplate mAdTemplate;
    @Nullable
    public ApkDownloadHelper mApkDownloadHelper;

    public static CardBindParams create(AdTemplate template) {
        CardBindParams instance = new CardBindParams();
        instance.mAdTemplate = template;
        return instance;
    }
}
