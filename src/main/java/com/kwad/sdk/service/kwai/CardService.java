package com.kwad.sdk.service.kwai;

/**
 * Decides which web cards the SDK may show.
 */
public interface CardService {
    boolean isCardUrlValid(String url);

    boolean isInteractionCardDisabled();
}
