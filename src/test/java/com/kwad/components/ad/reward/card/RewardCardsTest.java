package com.kwad.components.ad.reward.card;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kwad.components.ad.reward.model.AdCardInfo;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardCardsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> clicks = new ArrayList<>();
    private final AdTemplate template = new AdTemplate();
    private final AdInfo adInfo = new AdInfo();
    private final FrameLayout parent = new FrameLayout(context);

    {
        template.adInfoList.add(adInfo);
        adInfo.adBaseInfo.appName = "Live show";
        adInfo.liveReservationInfo.liveStartTime = "20:00";
        adInfo.liveReservationInfo.buttonText = "Book";
    }

    private ViewStub addStub(int id, int layout) {
        ViewStub stub = new ViewStub(context, layout);
        stub.setId(id);
        parent.addView(stub);
        return stub;
    }

    private LiveSubscribeCard bindLiveCard() {
        addStub(R.id.ksad_reward_live_subscribe_stub, R.layout.ksad_reward_live_subscribe_card);
        LiveSubscribeCard card = new LiveSubscribeCard((ctx, type, area) -> clicks.add(type + "," + area));
        card.bindViews(parent);
        card.onBind(CardBindParams.create(template));
        return card;
    }

    private String text(int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return parent.findViewById(id).getVisibility();
    }

    @Test
    public void liveCardShowsTheLiveAndItsFollowers() {
        adInfo.liveReservationInfo.bookedCount = 12;
        adInfo.liveReservationInfo.bookedUserAvatars = Arrays.asList("file:/none/a.png", "file:/none/b.png");
        bindLiveCard();
        assertEquals("Live show", text(R.id.ksad_reward_live_subscribe_name));
        assertEquals("20:00", text(R.id.ksad_reward_live_subscribe_desc));
        assertEquals("Book", text(R.id.ksad_reward_live_subscribe_btn_follow));
        assertEquals("12已预约直播", text(R.id.ksad_reward_live_subscribe_count));
        assertEquals(View.VISIBLE, visibility(R.id.ksad_reward_live_subscribe_follower_area));
        int shown = 0;
        for (int id : new int[] {R.id.ksad_reward_live_subscribe_follower_icon1,
                R.id.ksad_reward_live_subscribe_follower_icon2, R.id.ksad_reward_live_subscribe_follower_icon3}) {
            shown += visibility(id) == View.VISIBLE ? 1 : 0;
        }
        assertEquals(2, shown);
    }

    @Test
    public void liveCardHidesFollowersAndPassesBothClicks() {
        LiveSubscribeCard card = bindLiveCard();
        assertEquals(View.GONE, visibility(R.id.ksad_reward_live_subscribe_follower_area));
        parent.findViewById(R.id.ksad_reward_live_subscribe_btn_follow).performClick();
        card.rootView.performClick();
        assertEquals(Arrays.asList("29,1", "53,2"), clicks);
    }

    @Test
    @Config(qualifiers = "land")
    public void liveCardInLandscapeTakesTheHorizontalWidth() {
        LiveSubscribeCard card = bindLiveCard();
        card.onOrientationChanged(false);
        int width = context.getResources().getDimensionPixelSize(R.dimen.ksad_live_subscribe_card_width_horizontal);
        assertEquals(width, card.rootView.getLayoutParams().width);
    }

    private int dimen(int id) {
        return context.getResources().getDimensionPixelSize(id);
    }

    private void assertPlayableSizes(int icon, int descTop, int btnTop) {
        ViewGroup.LayoutParams iconParams = parent.findViewById(R.id.ksad_playabale_end_icon).getLayoutParams();
        assertEquals(dimen(icon), iconParams.width);
        assertEquals(dimen(icon), iconParams.height);
        View desc = parent.findViewById(R.id.ksad_playabale_end_desc);
        assertEquals(dimen(descTop), ((ViewGroup.MarginLayoutParams) desc.getLayoutParams()).topMargin);
        View buttons = parent.findViewById(R.id.ksad_playabale_end_btn_container);
        assertEquals(dimen(btnTop), ((ViewGroup.MarginLayoutParams) buttons.getLayoutParams()).topMargin);
    }

    @Test
    public void playableEndCardFollowsTheOrientation() {
        int stubId = View.generateViewId();
        addStub(stubId, 0);
        PlayableEndCard card = new PlayableEndCard(stubId);
        card.inflate(parent);
        card.onBind(AdCardInfo.from(template));
        assertEquals("Live show", text(R.id.ksad_playabale_end_title));
        card.onOrientationChanged(false);
        assertPlayableSizes(R.dimen.ksad_play_again_end_icon_size_horizontal,
                R.dimen.ksad_playable_end_desc_margin_top_small, R.dimen.ksad_playable_end_btn_margin_top_small);
        card.onOrientationChanged(true);
        assertPlayableSizes(R.dimen.ksad_play_again_end_icon_size,
                R.dimen.ksad_playable_end_desc_margin_top, R.dimen.ksad_playable_end_btn_margin_top);
        adInfo.adBaseInfo.appTags = Arrays.asList("Game");
        card.onBind(AdCardInfo.from(template));
        card.onOrientationChanged(true);
        assertPlayableSizes(R.dimen.ksad_play_again_end_icon_size,
                R.dimen.ksad_playable_end_desc_margin_top_small, R.dimen.ksad_playable_end_btn_margin_top);
    }
}
