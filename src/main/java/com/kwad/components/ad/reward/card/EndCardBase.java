/*
 * Fills a card from a layout and shows one ad's details in it. inflate() swaps the layout into the
 * page's stub, or finds a card already there, and hands its root to bindViews so subclasses can
 * set the view fields. onBind then copies title, description, tags, logo and app icon from an
 * AdCardInfo into those fields. It skips any field a subclass left null, so inflate must run first
 * for anything to show.
 */
package com.kwad.components.ad.reward.card;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.components.ad.reward.model.AdCardInfo;
import com.kwad.sdk.core.imageloader.KSImageLoader;

/**
 * An end card of the reward page: layoutId is inflated into the page's stub and shows the app.
 */
public abstract class EndCardBase {
    protected int layoutId;
    protected boolean fullWidth;
    public ViewGroup rootView;
    protected ImageView appIconView;
    protected ImageView logoView;
    protected TextView titleView;
    protected TextView tagsView;
    protected TextView descView;
    protected TextView tryButton;
    protected TextView actionButton;
    protected View middleDivider;

    public abstract int getStubId();

    public abstract int getCardViewId();

    public abstract void bindViews(ViewGroup view);

    /**
     * Inflates layoutId in place of the stub, or takes the card inflated before, and binds its views.
     */
    public void inflate(ViewGroup parent) {
        View stub = parent.findViewById(getStubId());
        // A ViewStub takes itself out of the layout when it inflates, so on a later call this id
        // no longer finds it and the else branch looks up the card by its own id instead.
        if (stub instanceof ViewStub) {
            ((ViewStub) stub).setLayoutResource(layoutId);
            rootView = (ViewGroup) ((ViewStub) stub).inflate();
        } else {
            rootView = parent.findViewById(getCardViewId());
        }
        // Null when neither the stub nor the card is found, and then no views are bound.
        if (rootView != null) {
            bindViews(rootView);
        }
    }

    public void onOrientationChanged(boolean isVertical) {
    }

    public void onBind(AdCardInfo model) {
        setText(titleView, model.title);
        setText(descView, model.description);
        // Tags are joined with two spaces, e.g. ["game", "puzzle"] becomes "game  puzzle".
        setText(tagsView, TextUtils.join("  ", model.tags));
        // The logo loads only for a non-empty URL, but the app icon below loads whenever its view
        // exists.
        if (logoView != null && !TextUtils.isEmpty(model.logoUrl)) {
            KSImageLoader.loadImage(logoView, model.logoUrl, model.adTemplate);
        }
        if (appIconView != null) {
            KSImageLoader.loadAppIcon(appIconView, model.iconUrl, model.adTemplate, 18);
        }
    }

    private static void setText(TextView view, String text) {
        if (view != null) {
            view.setText(text);
        }
    }
}
