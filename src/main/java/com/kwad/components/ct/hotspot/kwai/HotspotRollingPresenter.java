/*
 * Shows the rolling hotspot titles over a sliding feed and fades, shows or hides that strip
 * depending on whether the pages around the current swipe are hotspot templates. onCreate looks up
 * the two container views and wires the click that reports event 42 and notifies the context's
 * hotspot click listeners, so it must run before onBind, which fills the text container. onBind
 * reads the pager, hotspot list, entry hotspot and feed source from the home context and registers
 * five listeners, and onUnbind removes the same five. Comment and hotspot panels hide the strip
 * while open, and the static helpers always pair visibility with starting or stopping the scroll.
 */
package com.kwad.components.ct.hotspot.kwai;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.kwad.components.core.widget.kwai.ViewEventRegistry;
import com.kwad.components.ct.api.kwai.kwai.FeedDataListener;
import com.kwad.components.ct.api.kwai.kwai.FeedDataSource;
import com.kwad.components.ct.detail.photo.comment.PhotoCommentListener;
import com.kwad.components.ct.detail.viewpager.SlidePlayViewPager;
import com.kwad.components.ct.home.HomePresenter;
import com.kwad.components.ct.home.HomeSceneContext;
import com.kwad.components.ct.home.listener.HomeFeedListenerAdapter;
import com.kwad.components.ct.hotspot.HotspotClickListener;
import com.kwad.components.ct.hotspot.HotspotListener;
import com.kwad.components.ct.hotspot.HotspotListenerAdapter;
import com.kwad.components.ct.hotspot.view.TrendsRollingTextContainer;
import com.kwad.components.ct.report.CtReportEvent;
import com.kwad.components.ct.report.CtReportHelper;
import com.kwad.components.ct.response.kwai.CtAdTemplateHelper;
import com.kwad.components.ct.response.model.CtAdTemplate;
import com.kwad.components.ct.response.model.hotspot.HotspotInfo;
import com.kwad.sdk.R;
import com.kwad.sdk.core.listener.SimpleEventListener;
import com.kwad.sdk.core.listener.SimpleEventListenerAdapter;
import com.kwad.sdk.core.report.ReportDispatcher;

import java.util.List;

/**
 * 以滚动形式展示热点标题，点击后通知热点点击监听
 */
public final class HotspotRollingPresenter extends HomePresenter {
    public SlidePlayViewPager slidePlayViewPager;
    public List<HotspotInfo> hotspotInfos;
    public RelativeLayout rollingContainer;
    public TrendsRollingTextContainer rollingTextContainer;
    public FeedDataSource feedDataSource;
    public ViewEventRegistry viewEventRegistry;
    /**
     * Entry hotspot whose trendId and name are attached to both the exposure report (41) and the
     * click report (42).
     */
    public HotspotInfo mHotspotInfo;
    /**
     * Set on the first visible callback and never cleared here, so exposure is reported at most
     * once per presenter instance.
     */
    public boolean hasReportedExposure;

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            float alpha;
            // The offset is clamped to 0..1 so the alpha formulas below stay in range.
            if (positionOffset < 0) {
                positionOffset = 0;
            } else if (positionOffset > 1) {
                positionOffset = 1;
            }

            final int curItem = slidePlayViewPager.getCurrentItem();
            // ViewPager reports the left page as position, so when the current item is greater the
            // user is dragging back and the neighbour is curItem - 1. For example, with current 3
            // a backward drag gives position 2 and neighbour 2, and a forward drag gives position
            // 3 and neighbour 4.
            final int nextItem = curItem > position ? curItem - 1 : curItem + 1;
            CtAdTemplate curTemplate = slidePlayViewPager.getTemplateAt(curItem);
            CtAdTemplate nextTemplate = slidePlayViewPager.getTemplateAt(nextItem);
            // At either end of the list there is no neighbour to compare, so the alpha is left
            // unchanged.
            if (curTemplate == null || nextTemplate == null) {
                return;
            }

            if (CtAdTemplateHelper.isHotspotTemplate(curTemplate) && CtAdTemplateHelper.isHotspotTemplate(nextTemplate)) {
                rollingContainer.setAlpha(1);
            } else if (!CtAdTemplateHelper.isHotspotTemplate(curTemplate) && !CtAdTemplateHelper.isHotspotTemplate(nextTemplate)) {
                rollingContainer.setAlpha(0);
            } else if (CtAdTemplateHelper.isHotspotTemplate(curTemplate) && !CtAdTemplateHelper.isHotspotTemplate(nextTemplate)) {
                // Leaving a hotspot page fades the strip out by the halfway point. Forward with
                // offset 0.25 gives (0.5 - 0.25) * 2 = 0.5, and offset 0.5 or more gives 0.
                // Backward, the offset falls from 1, so 0.75 gives 0.5.
                alpha = curItem > position ? (positionOffset - 0.5f) * 2 : (0.5f - positionOffset) * 2;
                if (alpha < 0) {
                    alpha = 0;
                } else if (alpha > 1) {
                    alpha = 1;
                }
                rollingContainer.setAlpha(alpha);
            } else if (!CtAdTemplateHelper.isHotspotTemplate(curTemplate) && CtAdTemplateHelper.isHotspotTemplate(nextTemplate)) {
                // Entering a hotspot page mirrors the case above. Forward offset 0.75 gives 0.5,
                // reaching 1 at offset 1, and offsets below 0.5 give 0.
                alpha = curItem > position ? (0.5f - positionOffset) * 2 : (positionOffset - 0.5f) * 2;
                if (alpha < 0) {
                    alpha = 0;
                } else if (alpha > 1) {
                    alpha = 1;
                }
                rollingContainer.setAlpha(alpha);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            // Only when idle is the final state taken from the current data. While dragging or
            // settling, scrolling stops and clicks are disabled, and alpha is left to
            // onPageScrolled.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                final CtAdTemplate template = slidePlayViewPager.getCurrentData();
                if (template == null || !CtAdTemplateHelper.isHotspotTemplate(template)) {
                    rollingTextContainer.stopScroll();
                    rollingContainer.setAlpha(0);
                    rollingContainer.setClickable(false);
                } else {
                    rollingTextContainer.startScroll();
                    rollingContainer.setAlpha(1);
                    rollingContainer.setClickable(true);
                }
            } else {
                rollingTextContainer.stopScroll();
                rollingContainer.setClickable(false);
            }
        }

    };

    /**
     * Reports exposure event 41 the first time the page becomes visible.
     */
    private final SimpleEventListener exposureListener = new SimpleEventListenerAdapter() {
        public void onPageVisible() {
            if (!hasReportedExposure) {
                hasReportedExposure = true;
                CtReportEvent reportEvent = CtReportHelper.createReportEvent(41L);
                reportEvent.sceneImpl = ((HomeSceneContext) mHomeContext).mSceneImpl;
                reportEvent.trendId = mHotspotInfo.trendId;
                reportEvent.trendName = mHotspotInfo.name;
                ReportDispatcher.report(reportEvent);
            }
        }
    };

    /**
     * While the comment panel is open the strip is hidden, and closing the panel shows it again.
     */
    private final PhotoCommentListener commentListener = new PhotoCommentListener() {
        @Override
        public void onClose() {
            showRollingContainer(HotspotRollingPresenter.this);
        }

        @Override
        public void onOpen() {
            hideRollingContainer(HotspotRollingPresenter.this);
        }
    };

    /**
     * Clicking a hotspot item or showing the hotspot panel hides the strip, and dismissing the
     * panel restores it.
     */
    private final HotspotListener hotspotListener = new HotspotListenerAdapter() {

        @Override
        public void onItemClick(View view, HotspotInfo info, int position) {
            hideRollingContainer(HotspotRollingPresenter.this);
        }

        public void onPanelShow() {
            hideRollingContainer(HotspotRollingPresenter.this);
        }

        @Override
        public void onPanelDismiss(int remainPendingFeedCount) {
            showRollingContainer(HotspotRollingPresenter.this);
        }
    };

    private final FeedDataListener feedListener = new HomeFeedListenerAdapter() {

        public void onDataLoaded(boolean isChannel, int channelId) {
            // Only channel 0 drives the strip, and loads for other channels are ignored.
            if (channelId != 0) {
                return;
            }
            List<CtAdTemplate> list = feedDataSource.getDataList();
            // A null or empty list leaves the strip in whatever state it had.
            if (list != null && list.size() > 0) {
                CtAdTemplate curTemplate = list.get(0);
                if (CtAdTemplateHelper.isHotspotTemplate(curTemplate)) {
                    rollingContainer.setAlpha(1);
                    rollingContainer.setClickable(true);
                    showRollingContainer(HotspotRollingPresenter.this);
                } else {
                    rollingContainer.setAlpha(0);
                    rollingContainer.setClickable(false);
                    rollingTextContainer.stopScroll();
                    rollingContainer.setVisibility(View.VISIBLE);
                }
            }
        }

        public void onLoadError(boolean hasMore, boolean showErrorToast, int errorType, int channelId) {
            // The strip is hidden only on errors that do not show a toast.
            if (!showErrorToast) {
                hideRollingContainer(HotspotRollingPresenter.this);
            }
        }
    };

    @Override
    public void onBind() {
        super.onBind();

        slidePlayViewPager = mHomeContext.mViewPager;

        hotspotInfos = ((HomeSceneContext) mHomeContext).mHotspotList;
        mHotspotInfo = ((HomeSceneContext) mHomeContext).mEntryHotspotInfo;

        feedDataSource = ((HomeSceneContext) mHomeContext).mFeedDataSource;
        // Every registration in onBind has a matching removal in onUnbind, and the context lists
        // outlive this presenter.
        feedDataSource.addDataListener(feedListener);

        viewEventRegistry = mHomeContext.mDetailContext.mViewEventRegistry;
        viewEventRegistry.addVisibleListener(exposureListener);

        ((HomeSceneContext) mHomeContext).mHotspotListeners.add(hotspotListener);
        mHomeContext.mDetailContext.mCommentListeners.add(commentListener);

        // 设置热点数据，多于一条时启动轮播
        TrendsRollingTextContainer trendsRollingTextContainer = rollingTextContainer;
        List<HotspotInfo> trendList = hotspotInfos;
        // Both indices are reset to 0 so the first trend is shown.
        trendsRollingTextContainer.initView();
        trendsRollingTextContainer.mTrendList = trendList;
        trendsRollingTextContainer.mCurrentIndex = 0;
        trendsRollingTextContainer.mNextIndex = 0;
        // A single trend is shown statically, without fade animations or a call to startScroll.
        if (trendList.size() == 1) {
            trendsRollingTextContainer.showCurrentTrend();
            trendsRollingTextContainer.setVisibility(View.VISIBLE);
        } else if (trendsRollingTextContainer.mTrendList.size() >= 2) {
            trendsRollingTextContainer.showCurrentTrend();
            trendsRollingTextContainer.setVisibility(View.VISIBLE);
            trendsRollingTextContainer.mFadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
            trendsRollingTextContainer.mFadeOutAnimation.setDuration(300L);
            trendsRollingTextContainer.mFadeOutAnimation.setAnimationListener(
                    new TrendsRollingTextContainer.FadeOutListener(trendsRollingTextContainer));
            trendsRollingTextContainer.mFadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
            trendsRollingTextContainer.mFadeInAnimation.setDuration(300L);
            trendsRollingTextContainer.mFadeInAnimation.setAnimationListener(
                    new TrendsRollingTextContainer.FadeInListener(trendsRollingTextContainer));
            trendsRollingTextContainer.startScroll();
        } else {
            // An empty list hides the text container.
            trendsRollingTextContainer.setVisibility(View.GONE);
        }

        slidePlayViewPager.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        rollingContainer = (RelativeLayout) findViewById(R.id.ksad_trends_rolling_container);
        rollingTextContainer = (TrendsRollingTextContainer) findViewById(R.id.ksad_trends_rolling_trend_name_layout);
        rollingContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CtReportEvent reportEvent = CtReportHelper.createReportEvent(42L);
                reportEvent.sceneImpl = ((HomeSceneContext) mHomeContext).mSceneImpl;
                reportEvent.trendId = mHotspotInfo.trendId;
                reportEvent.trendName = mHotspotInfo.name;
                ReportDispatcher.report(reportEvent);
                // Every registered click listener receives the whole hotspot list.
                for (HotspotClickListener clickListener : ((HomeSceneContext) mHomeContext).mHotspotClickListeners) {
                    clickListener.onEntryClick(hotspotInfos);
                }
            }
        });
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        mHomeContext.mDetailContext.mCommentListeners.remove(commentListener);
        ((HomeSceneContext) mHomeContext).mHotspotListeners.remove(hotspotListener);
        viewEventRegistry.removeVisibleListener(exposureListener);
        TrendsRollingTextContainer trendsRollingTextContainer =
                rollingTextContainer;
        trendsRollingTextContainer.setOnClickListener(null);
        // The fade animations are cancelled and their listeners detached, so no callback reaches
        // the container after unbind. Each is null when fewer than two trends were bound.
        AlphaAnimation animation = trendsRollingTextContainer.mFadeOutAnimation;
        if (animation != null) {
            animation.cancel();
            trendsRollingTextContainer.mFadeOutAnimation.setAnimationListener(null);
        }

        animation = trendsRollingTextContainer.mFadeInAnimation;
        if (animation != null) {
            animation.cancel();
            trendsRollingTextContainer.mFadeInAnimation.setAnimationListener(null);
        }

        trendsRollingTextContainer.stopScroll();

        feedDataSource.removeDataListener(feedListener);
        slidePlayViewPager.removeOnPageChangeListener(pageChangeListener);
    }

    /**
     * Stops scrolling and sets the container to GONE, which removes it from layout rather than
     * only making it transparent.
     */
    public static void hideRollingContainer(HotspotRollingPresenter presenter) {
        presenter.rollingTextContainer.stopScroll();
        presenter.rollingContainer.setVisibility(View.GONE);
    }

    /**
     * Starts scrolling and makes the container visible, but it does not restore the alpha or
     * clickable state.
     */
    public static void showRollingContainer(HotspotRollingPresenter presenter) {
        presenter.rollingTextContainer.startScroll();
        presenter.rollingContainer.setVisibility(View.VISIBLE);
    }
}
