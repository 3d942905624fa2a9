/*
 * Renders the reward page for one ad and checks its two cards: the live-reservation card with
 * name, start time, button, booked count and follower avatars, and the playable end card with
 * title, description, tags and dimension-driven sizes. Each test fills extra ad fields before open
 * and then reads views straight from the activity, since commitNow builds the fragment's views
 * synchronously. Clicks are checked through the messages the report dispatcher logs under its tag.
 */
package com.kwad.components.ad.reward.card;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.kwad.components.ad.reward.RewardPageFragment;
import com.kwad.sdk.R;
import com.kwad.sdk.core.report.ReportDispatcher;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class RewardCardsTest {
    private final AdTemplate template = new AdTemplate();
    private final AdInfo adInfo = new AdInfo();
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    {
        // The instance initializer runs for every test instance, so each test starts from the same
        // name, start time and button text and adds only the fields it needs.
        template.adInfoList.add(adInfo);
        adInfo.adBaseInfo.appName = "Live show";
        adInfo.liveReservationInfo.liveStartTime = "20:00";
        adInfo.liveReservationInfo.buttonText = "Book";
    }

    private void open() {
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, RewardPageFragment.newInstance(template)).commitNow();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int dimen(int id) {
        return activity.getResources().getDimensionPixelSize(id);
    }

    private int margin(int id) {
        return ((ViewGroup.MarginLayoutParams) activity.findViewById(id).getLayoutParams()).topMargin;
    }

    /**
     * Compares the end card's icon width and the top margins of its description and button
     * container with three dimension resources, so each test names the variant (regular, small or
     * horizontal) it expects.
     */
    private void assertPlayableSizes(int icon, int descTop, int btnTop) {
        assertEquals(dimen(icon), activity.findViewById(R.id.ksad_playabale_end_icon).getLayoutParams().width);
        assertEquals(dimen(descTop), margin(R.id.ksad_playabale_end_desc));
        assertEquals(dimen(btnTop), margin(R.id.ksad_playabale_end_btn_container));
    }

    @Test
    public void pageShowsBothCardsAndReportsTheirClicks() {
        adInfo.adBaseInfo.adDescription = "Watch it";
        adInfo.liveReservationInfo.bookedCount = 12;
        adInfo.liveReservationInfo.bookedUserAvatars = Arrays.asList("file:/none/a.png", "file:/none/b.png");
        open();
        assertEquals("Live show", text(R.id.ksad_reward_live_subscribe_name));
        assertEquals("20:00", text(R.id.ksad_reward_live_subscribe_desc));
        assertEquals("Book", text(R.id.ksad_reward_live_subscribe_btn_follow));
        // Twelve booked users show as the count followed directly by a fixed suffix, with no space
        // between them.
        assertEquals("12已预约直播", text(R.id.ksad_reward_live_subscribe_count));
        // Two avatar URLs are given, so exactly two of the three follower icon slots should be
        // visible; the URLs point at no real file, so only visibility is checked.
        int shown = 0;
        for (int id : new int[] {R.id.ksad_reward_live_subscribe_follower_icon1,
                R.id.ksad_reward_live_subscribe_follower_icon2, R.id.ksad_reward_live_subscribe_follower_icon3}) {
            shown += activity.findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        assertEquals(2, shown);
        assertEquals("Live show", text(R.id.ksad_playabale_end_title));
        assertEquals("Watch it", text(R.id.ksad_playabale_end_desc));
        assertPlayableSizes(R.dimen.ksad_play_again_end_icon_size,
                R.dimen.ksad_playable_end_desc_margin_top, R.dimen.ksad_playable_end_btn_margin_top);
        // The follow button is clicked before the card root, and the log must hold exactly these
        // two messages, one per click, in that order.
        activity.findViewById(R.id.ksad_reward_live_subscribe_btn_follow).performClick();
        activity.findViewById(R.id.ksad_reward_live_subscribe_root).performClick();
        assertEquals(Arrays.asList("reward click 29 1", "reward click 53 2"), ShadowLog.getLogsForTag(ReportDispatcher.TAG)
                .stream().map(log -> log.msg).collect(Collectors.toList()));
    }

    @Test
    public void pageWithoutFollowersHidesThemAndTagsMakeTheEndCardCompact() {
        adInfo.adBaseInfo.appTags = Arrays.asList("Game", "Live");
        open();
        assertEquals(View.GONE, activity.findViewById(R.id.ksad_reward_live_subscribe_follower_area).getVisibility());
        // The two tags are expected joined by two spaces, and with tags present the description
        // margin drops to its small variant while the button margin stays regular.
        assertEquals("Game  Live", text(R.id.ksad_playable_end_tags));
        assertPlayableSizes(R.dimen.ksad_play_again_end_icon_size,
                R.dimen.ksad_playable_end_desc_margin_top_small, R.dimen.ksad_playable_end_btn_margin_top);
    }

    @Test
    @Config(qualifiers = "land")
    public void pageInLandscapeTakesTheHorizontalSizes() {
        // With the landscape qualifier the card root takes the horizontal width, and the end card
        // uses the horizontal icon size and both small margins.
        open();
        assertEquals(dimen(R.dimen.ksad_live_subscribe_card_width_horizontal),
                activity.findViewById(R.id.ksad_reward_live_subscribe_root).getLayoutParams().width);
        assertPlayableSizes(R.dimen.ksad_play_again_end_icon_size_horizontal,
                R.dimen.ksad_playable_end_desc_margin_top_small, R.dimen.ksad_playable_end_btn_margin_top_small);
    }
}
