package com.kwad.components.ct.tube.pannel.episode;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.kwad.components.core.widget.kwai.PageVisibleHelper;
import com.kwad.components.ct.response.model.CtAdTemplate;
import com.kwad.components.ct.response.model.tube.TubeEpisode;
import com.kwad.components.ct.theme.ThemeManager;
import com.kwad.components.ct.tube.pannel.*;
import com.kwad.components.ct.tube.view.EpisodeChooseLoadingView;
import com.kwad.sdk.R;
import com.kwad.sdk.core.network.ErrorCode;
import com.kwad.sdk.core.page.widget.RoundAngleImageView;
import com.kwad.sdk.lib.pagelist.BasePageList;
import com.kwad.sdk.lib.widget.kwai.RecyclerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EpisodePresentersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout root = new FrameLayout(activity);

    @Test
    public void rowShowsTheEpisodeAndMarksThePlayingOne() {
        add(new RoundAngleImageView(activity, null), R.id.ksad_tube_pannel_episode_cover);
        TextView desc = add(new TextView(activity), R.id.ksad_tube_pannel_episode_desc);
        TextView duration = add(new TextView(activity), R.id.ksad_tube_pannel_episode_duration);
        TextView count = add(new TextView(activity), R.id.ksad_tube_pannel_episode_view_count);
        add(new ImageView(activity), R.id.ksad_tube_pannel_episode_view_count_icon);
        CtAdTemplate template = new CtAdTemplate();
        template.photoInfo.tubeEpisode.episodeName = "第3集";
        template.photoInfo.tubeEpisode.caption = "重逢";
        template.photoInfo.tubeEpisode.playCount = 12345;
        template.photoInfo.videoDuration = 125000;
        EpisodeCallerContext context = new EpisodeCallerContext();
        context.mModel = template;
        context.mEpisodeParam = new EpisodeParam();
        context.mEpisodeParam.mTubeEpisode = new TubeEpisode();
        context.mEpisodeParam.mTubeEpisode.episodeName = "第3集";
        EpisodeInfoPresenter presenter = new EpisodeInfoPresenter();
        presenter.create(root);
        presenter.bind(context);

        assertEquals("第3集丨重逢", desc.getText().toString());
        assertEquals("02:05", duration.getText().toString());
        assertEquals("1.2万", count.getText().toString());
        assertEquals(color(R.color.ksad_pannel_text_day), desc.getCurrentTextColor());
        assertEquals(color(R.color.ksad_pannel_selected_bg_day), background());

        context.mEpisodeParam.mTubeEpisode.episodeName = "第4集";
        ThemeManager.getInstance().switchTheme(1);
        assertEquals(color(R.color.ksad_pannel_item_bg_night), background());
        presenter.unbind();
        ThemeManager.getInstance().switchTheme(0);
        assertEquals(color(R.color.ksad_pannel_item_bg_night), background());
    }

    @Test
    public void loadingViewShowsTheLoadStates() {
        EpisodeChooseLoadingView loading = add(new EpisodeChooseLoadingView(activity, null), R.id.ksad_page_loading);
        Pages pages = new Pages();
        EpisodePannelCallerContext context = new EpisodePannelCallerContext();
        context.mVisibleHelper = new PageVisibleHelper();
        context.mPageList = pages;
        context.mRecyclerAdapter = new Items();
        EpisodeLoadingPresenter presenter = new EpisodeLoadingPresenter();
        presenter.create(root);
        presenter.bind(context);

        pages.refresh();
        assertEquals(View.VISIBLE, loading.mLoadingAnimView.getVisibility());
        assertTrue(loading.mLoadingAnimView.mLoadingDrawable.mAnimator.isStarted());
        assertEquals(text(R.string.ksad_episode_no_data), pages.answer(loading, ErrorCode.DATA_EMPTY.errorCode));
        pages.refresh();
        assertEquals(text(R.string.ksad_episode_load_failed), pages.answer(loading, 7));
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        loading.findViewById(R.id.ksad_page_retry).performClick();
        assertEquals(View.GONE, loading.mErrorLayout.getVisibility());
        assertEquals(text(R.string.ksad_network_error_toast), pages.answer(loading, 7));
        assertEquals(View.GONE, loading.mLoadingAnimView.getVisibility());
        presenter.unbind();
    }

    private String text(int id) {
        return activity.getString(id);
    }

    private int color(int id) {
        return activity.getColor(id);
    }

    private int background() {
        return ((ColorDrawable) root.getBackground()).getColor();
    }

    private <V extends View> V add(V view, int id) {
        view.setId(id);
        root.addView(view);
        return view;
    }

    /** Pages whose loads wait until the test answers them with an error. */
    static class Pages extends BasePageList<Object, CtAdTemplate> {
        @Override
        protected void fetchPage(boolean isRefresh) {
        }

        String answer(EpisodeChooseLoadingView loading, int errorCode) {
            onPageError(true, errorCode, "error");
            assertEquals(View.VISIBLE, loading.mErrorLayout.getVisibility());
            return ((TextView) loading.findViewById(R.id.ksad_page_error_tip)).getText().toString();
        }
    }

    static class Items extends RecyclerAdapter<CtAdTemplate, RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }
    }
}
