/*
 * Builds and fills a live-stream subscription card shown in a reward ad. bindViews inflates a view
 * stub and caches its child views. onBind then copies the title, start time, button text, avatar,
 * optional logo, follower count and up to three follower avatars from the ad's card info. Clicks
 * on the follow button and on the card root both go to the shared click handler, each with its own
 * codes. bindViews must run before onBind, onClick or onOrientationChanged, because those read the
 * cached views and rootView. Two static helpers build a wobble animation and a slide animation,
 * and callers must start them.
 */
package com.kwad.components.ad.reward.card;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.kwad.components.ad.config.AdConfigs;
import com.kwad.components.ad.reward.RewardClickHandler;
import com.kwad.components.ad.reward.model.AdCardInfo;
import com.kwad.sdk.R;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.utils.DeviceUtils;
import com.kwad.sdk.utils.TemplateUtils;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class LiveSubscribeCard extends CardBase implements View.OnClickListener {

    /** Kept in insertion order, so follower URLs fill icon1 to icon3. */
    private Set<ImageView> followerIcons = new LinkedHashSet<>();
    private ImageView kwaiLogoView;
    private ImageView avatarView;
    private TextView nameText;
    private TextView descText;
    private TextView followButton;
    public TextView badgeText;
    private View followerArea;
    private TextView followerCountText;
    private RewardClickHandler clickHandler;
    /**
     * Cancelled and released in onUnbind when non-null.
     */
    private Animator animator;

    public LiveSubscribeCard(RewardClickHandler clickHandler) {
        this.clickHandler = clickHandler;
    }

    @Override
    public final void onOrientationChanged(boolean isVertical) {
        super.onOrientationChanged(isVertical);
        // The orientation is read from the device state through the context, not from the
        // isVertical argument. In landscape the root width is set to the horizontal card
        // dimension, and in portrait nothing here changes.
        Context context = rootView.getContext();
        if (!DeviceUtils.isPortrait(context)) {
            ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
            layoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.ksad_live_subscribe_card_width_horizontal);
            rootView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public final void onBind(CardBindParams bindParams) {
        super.onBind(bindParams);
        // With no template only the base bind runs, and every view keeps its previous content.
        if (bindParams.mAdTemplate != null) {
            AdCardInfo adInfo = AdCardInfo.from(bindParams.mAdTemplate);
            nameText.setText(adInfo.title);
            descText.setText(adInfo.liveStartTime);
            followButton.setText(adInfo.followButtonText);
            // The same fallback drawable is the placeholder for the main avatar and for each
            // follower icon.
            Drawable defaultDrawable = avatarView.getResources().getDrawable(R.drawable.ksad_ic_default_user_avatar);
            KSImageLoader.loadCircleIcon(avatarView, adInfo.iconUrl, defaultDrawable);
            // The logo loads only when the remote config gives a non-empty URL; otherwise the logo
            // view keeps what its layout shows.
            String logoUrl = AdConfigs.LIVE_SUBSCRIBE_KWAI_LOGO_URL.getValue();
            if (!TemplateUtils.isNullOrEmpty(logoUrl)) {
                KSImageLoader.loadImage(kwaiLogoView, logoUrl, adInfo.adTemplate);
            }

            if (adInfo.showFollowers) {
                followerArea.setVisibility(View.VISIBLE);
                String followCount = adInfo.followerCount;
                // A null or empty count leaves the count text unchanged, while the follower area
                // is still made visible.
                if (!TextUtils.isEmpty(followCount)) {
                    followerCountText.setText(String.format("%s已预约直播", followCount));
                }
                List<String> followUserIconList = adInfo.followerIconUrls;
                if (followUserIconList != null) {
                    // Walks the icons in insertion order against the URL list. For example, with
                    // two URLs, icon1 and icon2 become visible and load URLs 0 and 1, and icon3 is
                    // left untouched. URLs after the third are never read.
                    Iterator<ImageView> iterator = followerIcons.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        ImageView imageView = iterator.next();
                        if (index < followUserIconList.size()) {
                            imageView.setVisibility(View.VISIBLE);
                            KSImageLoader.loadCircleIcon(imageView, followUserIconList.get(index), defaultDrawable);
                        }
                        index++;
                    }
                }
            } else {
                followerArea.setVisibility(View.GONE);
            }
        }
    }

    public final void bindViews(ViewGroup rootView) {
        // The lookups below run only when rootView is set once inflateStub returns.
        inflateStub(rootView, R.id.ksad_reward_live_subscribe_stub, R.id.ksad_reward_live_subscribe_root);
        if (this.rootView != null) {
            badgeText = this.rootView.findViewById(R.id.ksad_reward_live_subscribe_badge);
            kwaiLogoView = this.rootView.findViewById(R.id.ksad_reward_live_subscribe_kwai_logo);
            avatarView = this.rootView.findViewById(R.id.ksad_reward_live_subscribe_icon);
            nameText = this.rootView.findViewById(R.id.ksad_reward_live_subscribe_name);
            descText = this.rootView.findViewById(R.id.ksad_reward_live_subscribe_desc);
            followButton = this.rootView.findViewById(R.id.ksad_reward_live_subscribe_btn_follow);
            followerArea = this.rootView.findViewById(R.id.ksad_reward_live_subscribe_follower_area);
            ImageView firstImage = this.rootView.findViewById(R.id.ksad_reward_live_subscribe_follower_icon1);
            ImageView secondImage = this.rootView.findViewById(R.id.ksad_reward_live_subscribe_follower_icon2);
            ImageView thirdImage = this.rootView.findViewById(R.id.ksad_reward_live_subscribe_follower_icon3);
            // The insertion order here fixes which follower URL each icon gets. Calling bindViews
            // again with the same view objects adds no duplicates, because the set holds each view
            // once.
            followerIcons.add(firstImage);
            followerIcons.add(secondImage);
            followerIcons.add(thirdImage);
            followerCountText = this.rootView.findViewById(R.id.ksad_reward_live_subscribe_count);
            // Both the whole card and the follow button use this class as their listener, and
            // onClick tells them apart by the view passed in.
            this.rootView.setOnClickListener(this);
            followButton.setOnClickListener(this);
        }
    }

    @Override
    public final void onClick(View v) {
        // A tap on the follow button reports codes 29 and 1, while a tap elsewhere on the card
        // root reports 53 and 2.
        if (v.equals(followButton)) {
            clickHandler.handleClick(v.getContext(), 29, 1);
        } else if (v.equals(this.rootView)) {
            clickHandler.handleClick(v.getContext(), 53, 2);
        }
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /**
     * Returns null for a null target. The pivot is the bottom-left corner, taken from the current
     * height, so the view should already be laid out. The set first holds full opacity for 100 ms,
     * then rocks 0, 8, -8, 8, -8, 0 degrees. Total time is 900 ms (100+100+200+200+200+100), and
     * the two 200 ms swings toward -8 use the eased curve. The set is returned unstarted.
     */
    public static Animator createWobbleAnimator(View target) {
        if (target == null) {
            return null;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        Interpolator overshootInterpolator = PathInterpolatorCompat.create(0.22f, 0.59f, 0.36f, 1.0f);
        target.setPivotX(0);
        target.setPivotY(target.getHeight());
        ObjectAnimator opacityAnim = ObjectAnimator.ofFloat(target, "alpha", 1f, 1f);
        opacityAnim.setDuration(100);
        ObjectAnimator firstRotateAnim = ObjectAnimator.ofFloat(target, "rotation", 0f, 8f).setDuration(100);
        ObjectAnimator secondRotateAnim = ObjectAnimator.ofFloat(target, "rotation", 8f, -8f).setDuration(200);
        secondRotateAnim.setInterpolator(overshootInterpolator);
        ObjectAnimator thirdRotateAnim = ObjectAnimator.ofFloat(target, "rotation", -8f, 8f).setDuration(200);
        ObjectAnimator fourthRotateAnim = ObjectAnimator.ofFloat(target, "rotation", 8f, -8f).setDuration(200);
        fourthRotateAnim.setInterpolator(overshootInterpolator);
        ObjectAnimator fifthRotateAnim = ObjectAnimator.ofFloat(target, "rotation", -8f, 0f).setDuration(100);
        animatorSet.playSequentially(opacityAnim, firstRotateAnim, secondRotateAnim, thirdRotateAnim, fourthRotateAnim, fifthRotateAnim);
        return animatorSet;
    }

    /**
     * Animates translationY from its current value to the configured dimension over 250 ms with an
     * ease-out curve. The target must be non-null, and the caller starts the animator.
     */
    public static Animator createSlideInAnimator(View target) {
        Interpolator decelerateInterpolator = PathInterpolatorCompat.create(0f, 0f, 0.58f, 1f);
        float translateDistance = target.getResources().getDimension(R.dimen.ksad_live_subscribe_card_count_area_trans_y);
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationY", translateDistance)
                .setDuration(250);
        animator.setInterpolator(decelerateInterpolator);
        return animator;
    }
}
