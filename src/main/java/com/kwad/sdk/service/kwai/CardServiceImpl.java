package com.kwad.sdk.service.kwai;

import android.webkit.URLUtil;

/**
 * The SDK's own CardService: http(s) card URLs are valid; interaction cards are allowed.
 */
public final class CardServiceImpl implements CardService {
    @Override
    public boolean isCardUrlValid(String url) {
        return URLUtil.isNetworkUrl(url);
    }

    @Override
    public boolean isInteractionCardDisabled() {
        return false;
    }
}
