/*
 * Builds the reward page from one layout: a live subscribe card bound to the ad template, then a
 * playable end card built from the same template. Both cards get the current orientation. The page
 * acts as the live card's click handler, and a click is reported as plain text.
 */
package com.kwad.components.ad.reward;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.kwad.components.ad.reward.card.CardBindParams;
import com.kwad.components.ad.reward.card.LiveSubscribeCard;
import com.kwad.components.ad.reward.card.PlayableEndCard;
import com.kwad.components.ad.reward.model.AdCardInfo;
import com.kwad.sdk.R;
import com.kwad.sdk.core.report.ReportDispatcher;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.DeviceUtils;

/**
 * The reward page: the ad's live subscribe card above its playable end card.
 */
public class RewardPageFragment extends Fragment implements RewardClickHandler {
    private AdTemplate template;
    private LiveSubscribeCard liveCard;

    /**
     * The page is retained, so it keeps the template when the activity is recreated on a rotation.
     */
    public static RewardPageFragment newInstance(AdTemplate template) {
        RewardPageFragment fragment = new RewardPageFragment();
        // The template is kept only in this field and not in arguments, so it survives only as
        // long as the retained instance does.
        fragment.template = template;
        fragment.setRetainInstance(true);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.ksad_reward_page, container, false);
        // Orientation is read once from the root view's context and given to both cards.
        boolean isVertical = DeviceUtils.isPortrait(root.getContext());
        // A new live card is made on each view creation, with this page as its click handler.
        liveCard = new LiveSubscribeCard(this);
        liveCard.bindViews(root);
        liveCard.onBind(CardBindParams.create(template));
        liveCard.onOrientationChanged(isVertical);
        // The end card is given the id of its ViewStub in the page layout.
        PlayableEndCard endCard = new PlayableEndCard(R.id.ksad_reward_playable_end_stub);
        endCard.inflate(root);
        endCard.onBind(AdCardInfo.from(template));
        endCard.onOrientationChanged(isVertical);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the live card made by the last onCreateView, since its views are being
        // destroyed.
        liveCard.onUnbind();
    }

    @Override
    public void handleClick(Context context, int itemType, int clickArea) {
        // For example, item type 2 in click area 5 is reported as "reward click 2 5".
        ReportDispatcher.report("reward click " + itemType + " " + clickArea);
    }
}
