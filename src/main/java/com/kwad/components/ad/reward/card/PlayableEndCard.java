/*
 * Fills a playable ad's end card from a view stub. The constructor records the stub ID and the
 * layout. bindViews looks up the child views into base-class fields, plus the blur image and the
 * button container. onBind keeps the card model. On each orientation change, the icon size, the
 * corner radius and the top margins of the description and the button container are recomputed
 * from dimension resources. Each resize step is skipped while its view or the model is null, so
 * both bindViews and onBind must have run for these changes to apply.
 */
package com.kwad.components.ad.reward.card;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.model.AdCardInfo;
import com.kwad.sdk.R;
import com.kwad.sdk.core.imageloader.KSImageLoader;

public final class PlayableEndCard extends EndCardBase {

    @IdRes
    private int stubId;

    public ImageView blurImageView;
    private View endBtnContainer;
    @Nullable
    private AdCardInfo model;

    public PlayableEndCard(@IdRes int stubId) {
        // Kept only so getStubId can return it; the card is also marked as not full width and
        // given its layout.
        this.stubId = stubId;
        this.layoutId = R.layout.ksad_playable_end_card;
        this.fullWidth = false;
    }

    @Override
    public final void onOrientationChanged(boolean isVertical) {
        super.onOrientationChanged(isVertical);
        // Before the views are bound there is nothing to resize.
        if (rootView == null) return;
        Resources res = rootView.getResources();

        // 依次修改各个子View尺寸，邻边间距，样式等等
        if (appIconView != null && model != null) {
            ViewGroup.LayoutParams iconLayoutParams = appIconView.getLayoutParams();
            if (iconLayoutParams != null) {
                // Portrait uses the regular icon size with radius 18, and landscape uses the
                // horizontal size with radius 14. The icon is reloaded so the new radius takes
                // effect.
                int targetWidth = res.getDimensionPixelSize(R.dimen.ksad_play_again_end_icon_size);
                int radius = 18;
                if (!isVertical) {
                    targetWidth = res.getDimensionPixelSize(R.dimen.ksad_play_again_end_icon_size_horizontal);
                    radius = 14;
                }
                iconLayoutParams.width = targetWidth;
                iconLayoutParams.height = targetWidth;
                appIconView.setLayoutParams(iconLayoutParams);
                KSImageLoader.loadAppIcon(appIconView, model.iconUrl, model.adTemplate, radius);
            }
        }

        if (descView != null && descView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams && model != null) {
            ViewGroup.MarginLayoutParams descLayoutParams = (ViewGroup.MarginLayoutParams) descView.getLayoutParams();
            int topMarginSmall = res.getDimensionPixelSize(R.dimen.ksad_playable_end_desc_margin_top_small);
            // Compact style or landscape gives the small margin; only a regular-style card in
            // portrait gets the full margin.
            descLayoutParams.topMargin = model.isCompactStyle() || !isVertical ?
                    topMarginSmall
                    : res.getDimensionPixelSize(R.dimen.ksad_playable_end_desc_margin_top);
            descView.setLayoutParams(descLayoutParams);
        }

        if (endBtnContainer != null && endBtnContainer.getLayoutParams() instanceof ViewGroup.MarginLayoutParams && model != null) {
            ViewGroup.MarginLayoutParams btnLayoutParams = (ViewGroup.MarginLayoutParams) endBtnContainer.getLayoutParams();
            int topMarginSmall = res.getDimensionPixelSize(R.dimen.ksad_playable_end_btn_margin_top_small);
            // Unlike the description margin, this margin depends on orientation alone, not on
            // compact style.
            btnLayoutParams.topMargin = isVertical ?
                    res.getDimensionPixelSize(R.dimen.ksad_playable_end_btn_margin_top)
                    : topMarginSmall;
            endBtnContainer.setLayoutParams(btnLayoutParams);
        }
    }

    @Override
    public final void onBind(AdCardInfo model) {
        super.onBind(model);
        // Stored after the base bind so later orientation changes can size views from it.
        this.model = model;
    }

    public final int getStubId() {
        return stubId;
    }

    public final int getCardViewId() {
        return R.id.ksad_playabale_end_card;
    }

    public final void bindViews(ViewGroup view) {
        // A null view leaves every field unassigned.
        if (view == null) return;
        logoView = view.findViewById(R.id.ksad_playabale_logo);
        appIconView = view.findViewById(R.id.ksad_playabale_end_icon);
        titleView = view.findViewById(R.id.ksad_playabale_end_title);
        tagsView = view.findViewById(R.id.ksad_playable_end_tags);
        descView = view.findViewById(R.id.ksad_playabale_end_desc);
        tryButton = view.findViewById(R.id.ksad_playabale_try);
        actionButton = view.findViewById(R.id.ksad_playabale_end_btn_action);
        middleDivider = view.findViewById(R.id.ksad_playabale_middle_divider);
        blurImageView = view.findViewById(R.id.ksad_playabale_end_blur_img);
        endBtnContainer = view.findViewById(R.id.ksad_playabale_end_btn_container);
    }
}
