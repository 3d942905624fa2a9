package com.kwad.components.ad.reward.card;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

/**
 * A card of the reward page that is inflated from a ViewStub of the page.
 */
public abstract class CardBase {
    public ViewGroup rootView;

    public void onBind(CardBindParams bindParams) {
    }

    public void onUnbind() {
    }

    public void onOrientationChanged(boolean isVertical) {
    }

    /**
     * Inflates the stub, or takes the root inflated before; rootView stays null when neither is there.
     */
    protected void inflateStub(ViewGroup parent, int stubId, int rootId) {
        View stub = parent.findViewById(stubId);
        if (stub instanceof ViewStub) {
            rootView = (ViewGroup) ((ViewStub) stub).inflate();
        } else {
            rootView = parent.findViewById(rootId);
        }
    }
}
