package com.kwad.components.ct.hotspot.kwai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.kwad.components.core.widget.kwai.ViewEventRegistry;
import com.kwad.components.ct.api.kwai.kwai.FeedDataListener;
import com.kwad.components.ct.api.kwai.kwai.FeedDataSource;
import com.kwad.components.ct.detail.DetailCallerContext;
import com.kwad.components.ct.detail.viewpager.SlidePlayViewPager;
import com.kwad.components.ct.home.HomeSceneContext;
import com.kwad.components.ct.hotspot.view.TrendsRollingTextContainer;
import com.kwad.components.ct.response.model.CtAdTemplate;
import com.kwad.components.ct.response.model.hotspot.HotspotInfo;
import com.kwad.sdk.R;
import com.kwad.sdk.core.report.ReportDispatcher;
import com.kwad.sdk.internal.api.SceneImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HotspotRollingPresenterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final RelativeLayout container = new RelativeLayout(activity);
    private final TrendsRollingTextContainer titles = new TrendsRollingTextContainer(activity, null);
    private final HomeSceneContext context = new HomeSceneContext();
    private final List<FeedDataListener> feedListeners = new ArrayList<>();
    private final HotspotRollingPresenter presenter = new HotspotRollingPresenter();
    private Pager pager;

    @Test
    public void entryFadesWithTheSwipeAndIsClickableOnlyWhenIdleOnAHotspot() {
        bind();
        assertEquals("first", ((TextView) titles.getChildAt(0)).getText().toString());
        pager.listener.onPageScrolled(0, 0.25f, 0);
        assertEquals(0.5f, container.getAlpha(), 0.001f);
        pager.listener.onPageScrolled(0, 0.6f, 0);
        assertEquals(0f, container.getAlpha(), 0.001f);
        pager.listener.onPageScrollStateChanged(ViewPager.SCROLL_STATE_DRAGGING);
        assertFalse(container.isClickable());
        pager.listener.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
        assertTrue(container.isClickable());
        assertEquals(1f, container.getAlpha(), 0.001f);

        context.mDetailContext.mCommentListeners.get(0).onOpen();
        assertEquals(View.GONE, container.getVisibility());
        context.mDetailContext.mCommentListeners.get(0).onClose();
        assertEquals(View.VISIBLE, container.getVisibility());
        presenter.unbind();
        assertTrue(context.mDetailContext.mCommentListeners.isEmpty() && feedListeners.isEmpty());
    }

    @Test
    public void exposureIsReportedOnceAndAClickIsReportedAndPassedOn() {
        bind();
        context.mDetailContext.mViewEventRegistry.setVisible(true);
        context.mDetailContext.mViewEventRegistry.setVisible(false);
        context.mDetailContext.mViewEventRegistry.setVisible(true);
        List<List<HotspotInfo>> clicked = new ArrayList<>();
        context.mHotspotClickListeners.add(clicked::add);
        container.performClick();

        assertEquals(1, reports("actionType=41 adStyle=3 trendId=1 trendName=first"));
        assertEquals(1, reports("actionType=42 adStyle=3 trendId=1 trendName=first"));
        assertEquals(1, clicked.size());
        assertSame(context.mHotspotList, clicked.get(0));
    }

    private void bind() {
        FrameLayout root = new FrameLayout(activity);
        container.setId(R.id.ksad_trends_rolling_container);
        titles.setId(R.id.ksad_trends_rolling_trend_name_layout);
        container.addView(titles);
        root.addView(container);
        CtAdTemplate hot = new CtAdTemplate();
        hot.photoInfo.trendInfo = trend(1, "first");
        pager = new Pager(activity, hot, new CtAdTemplate());
        context.mViewPager = pager;
        context.mSceneImpl = new SceneImpl();
        context.mSceneImpl.adStyle = 3;
        context.mHotspotList = Arrays.asList(hot.photoInfo.trendInfo, trend(2, "second"));
        context.mEntryHotspotInfo = hot.photoInfo.trendInfo;
        context.mFeedDataSource = new FeedDataSource() {
            @Override
            public void addDataListener(FeedDataListener listener) {
                feedListeners.add(listener);
            }

            @Override
            public void removeDataListener(FeedDataListener listener) {
                feedListeners.remove(listener);
            }

            @Override
            public List<CtAdTemplate> getDataList() {
                return null;
            }
        };
        context.mDetailContext = new DetailCallerContext();
        context.mDetailContext.mViewEventRegistry = new ViewEventRegistry();
        presenter.create(root);
        presenter.bind(context);
    }

    private static HotspotInfo trend(long id, String name) {
        HotspotInfo info = new HotspotInfo();
        info.trendId = id;
        info.name = name;
        return info;
    }

    private static int reports(String event) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(ReportDispatcher.TAG)) {
            count += item.msg.equals(event) ? 1 : 0;
        }
        return count;
    }

    /** The home page's pager; keeps the page change listener the presenter adds. */
    static class Pager extends SlidePlayViewPager {
        OnPageChangeListener listener;

        Pager(Activity activity, CtAdTemplate... templates) {
            super(activity);
            mTemplates.addAll(Arrays.asList(templates));
        }

        @Override
        public void addOnPageChangeListener(OnPageChangeListener pageChangeListener) {
            listener = pageChangeListener;
            super.addOnPageChangeListener(pageChangeListener);
        }
    }
}
