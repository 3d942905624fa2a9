/*
 * Binds one row of an episode list panel, showing a cover, a title, a duration and a play count
 * taken from the row's tube episode. It also themes the row and marks it as selected when it is
 * the episode now playing. onCreate looks up the views and builds the theme observer, so it must
 * run before onBind. Each onBind registers that observer, and onUnbind removes it again. Between
 * those two calls, any theme change calls onThemeChanged, which re-applies the colors and the
 * background through the same method used at bind time.
 */
package com.kwad.components.ct.tube.pannel.episode;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kwad.components.ct.response.kwai.CtAdTemplateHelper;
import com.kwad.components.ct.response.model.CtAdTemplate;
import com.kwad.components.ct.response.model.tube.TubeEpisode;
import com.kwad.components.ct.theme.ThemeChangeListener;
import com.kwad.components.ct.theme.ThemeManager;
import com.kwad.components.ct.theme.ThemeObserver;
import com.kwad.components.ct.theme.ThemeUtils;
import com.kwad.components.ct.tube.channel.presenter.TubeChannelItemPresenter;
import com.kwad.components.ct.tube.theme.PannelTheme;
import com.kwad.components.ct.tube.theme.TubeTheme;
import com.kwad.components.ct.tube.util.TubeFormatUtils;
import com.kwad.sdk.R;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.page.widget.RoundAngleImageView;
import com.kwad.sdk.display.kwai.DisplayUtils;
import com.kwad.sdk.lib.pagelist.PageList;
import com.kwad.sdk.utils.TimeFormatUtils;

public final class EpisodeInfoPresenter extends EpisodeBasePresenter implements ThemeChangeListener {
    private RoundAngleImageView coverView;
    private TextView descView;
    private TextView durationView;
    private TextView viewCountView;
    private ImageView viewCountIcon;

    private RecyclerView recyclerView;
    private PageList<?, CtAdTemplate> pageList;
    private CtAdTemplate mAdTemplate;

    private ThemeObserver<EpisodeInfoPresenter> themeObserver;

    /**
     * Sets the text colors, the icon and the background from the current panel theme. Both onBind
     * and onThemeChanged call it, so a fresh bind and a theme switch leave the row in the same
     * state. Rows are matched by episode name only, so two episodes with the same name would both
     * appear selected.
     */
    private void updateEpisodeState() {
        ThemeUtils.applyTextColor(descView, getPannelConfig().descTextColor);
        ThemeUtils.applyTextColor(durationView, getPannelConfig().durationTextColor);
        ThemeUtils.applyTextColor(viewCountView, getPannelConfig().viewCountTextColor);
        ThemeUtils.applyImage(viewCountIcon, getPannelConfig().viewCountIcon);

        // The episode currently playing gets the selected background
        boolean isCurrentEpisode = TextUtils.equals(((CtAdTemplate) mCallerContext.mModel).photoInfo.tubeEpisode.episodeName,
                mCallerContext.mEpisodeParam.mTubeEpisode.episodeName);
        if (isCurrentEpisode) {
            ThemeUtils.applyBackground(mRootView, getPannelConfig().selectedItemBackground);
        } else {
            ThemeUtils.applyBackground(mRootView, getPannelConfig().itemBackground);
        }
    }

    /**
     * Reads the panel theme from TubeTheme on every call, so each update uses whatever theme is
     * active at that moment.
     */
    private static PannelTheme getPannelConfig() {
        ThemeManager.getInstance().getTheme(TubeTheme.class);
        return TubeTheme.getPannelTheme();
    }

    @Override
    public final void onBind() {
        super.onBind();
        mAdTemplate = (CtAdTemplate) mCallerContext.mModel;
        recyclerView = mCallerContext.mRecyclerView;
        pageList = mCallerContext.mPageList;
        // Registering on every bind pairs with the unregister in onUnbind. A recycled row is
        // therefore only registered while it is showing a model.
        ThemeManager.getInstance().registerObserver(themeObserver);

        TubeEpisode tubeEpisode = mAdTemplate.photoInfo.tubeEpisode;
        String name = tubeEpisode.episodeName;
        // The caption is added only when it is non-empty. For example, name "Ep 3" with caption
        // "Finale" becomes "Ep 3丨Finale", while an empty or null caption leaves just "Ep 3".
        if (!TextUtils.isEmpty(tubeEpisode.caption)) {
            name = name + "丨" + tubeEpisode.caption;
        }
        descView.setText(name);

        durationView.setText(TimeFormatUtils.formatDuration(CtAdTemplateHelper.getVideoDuration(mAdTemplate)));
        viewCountView.setText(TubeFormatUtils.formatPlayCount(tubeEpisode.playCount));

        // A 4dp corner radius is converted to pixels, so the rounding looks the same on screens of
        // any density.
        coverView.setRadius(DisplayUtils.dip2px(getContext(), 4.0f));
        KSImageLoader.loadImage(coverView, CtAdTemplateHelper.getCoverUrl(mAdTemplate),
                                TubeChannelItemPresenter.COVER_IMAGE_OPTIONS);

        // Theming runs after the content is set, so the background matches this model's selection
        // state.
        updateEpisodeState();
    }

    @Override
    public final void onThemeChanged(int themeMode) {
        updateEpisodeState();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        coverView = (RoundAngleImageView) findViewById(R.id.ksad_tube_pannel_episode_cover);
        descView = (TextView) findViewById(R.id.ksad_tube_pannel_episode_desc);
        durationView = (TextView) findViewById(R.id.ksad_tube_pannel_episode_duration);
        viewCountView = (TextView) findViewById(R.id.ksad_tube_pannel_episode_view_count);
        viewCountIcon = (ImageView) findViewById(R.id.ksad_tube_pannel_episode_view_count_icon);
        themeObserver = new ThemeObserver<>(this);
    }

    @Override
    public final void onUnbind() {
        // Unregistering before super.onUnbind stops theme callbacks from reaching a row that no
        // longer has a bound model.
        ThemeManager.getInstance().unregisterObserver(themeObserver);
        super.onUnbind();
    }
}
