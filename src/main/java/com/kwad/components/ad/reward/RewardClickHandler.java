package com.kwad.components.ad.reward;

import android.content.Context;

/**
 * Handles a click on a reward card; the page that hosts the card hands it in.
 */
public interface RewardClickHandler {
    void handleClick(Context context, int itemType, int clickArea);
}
