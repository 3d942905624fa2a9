package com.kwad.components.ct.hotspot.kwai;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.*;

import androidx.viewpager.widget.ViewPager;

import com.kwad.components.core.widget.kwai.ViewEventRegistry;
import com.kwad.components.ct.api.kwai.kwai.*;
import com.kwad.components.ct.detail.DetailCallerContext;
import com.kwad.components.ct.detail.viewpager.SlidePlayViewPager;
import com.kwad.components.ct.home.HomeSceneContext;
import com.kwad.components.ct.hotspot.view.TrendsRollingTextContainer;
import com.kwad.components.ct.response.model.CtAdTemplate;
import com.kwad.components.ct.response.model.hotspot.HotspotInfo;
import com.kwad.sdk.R;
import com.kwad.sdk.core.report.ReportDispatcher;
import com.kwad.sdk.internal.api.SceneImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class HotspotRollingPresenterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final RelativeLayout container = new RelativeLayout(activity);
    private final TrendsRollingTextContainer titles = new TrendsRollingTextContainer(activity, null);
    private final HomeSceneContext context = new HomeSceneContext();
    private final HotspotRollingPresenter presenter = new HotspotRollingPresenter();
    private ViewPager.OnPageChangeListener pageListener;

    @Test
    public void entryFadesWithTheSwipeAndIsClickableOnlyWhenIdleOnAHotspot() {
        assertEquals("first", ((TextView) titles.getChildAt(0)).getText().toString());
        pageListener.onPageScrolled(0, 0.25f, 0);
        assertEquals(0.5f, container.getAlpha(), 0.001f);
        pageListener.onPageScrolled(0, 0.6f, 0);
        assertEquals(0f, container.getAlpha(), 0.001f);
        pageListener.onPageScrollStateChanged(ViewPager.SCROLL_STATE_DRAGGING);
        assertFalse(container.isClickable());
        pageListener.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
        assertTrue(container.isClickable());
        assertEquals(1f, container.getAlpha(), 0.001f);

        context.mDetailContext.mCommentListeners.get(0).onOpen();
        assertEquals(View.GONE, container.getVisibility());
        context.mDetailContext.mCommentListeners.get(0).onClose();
        assertEquals(View.VISIBLE, container.getVisibility());
        presenter.unbind();
        assertTrue(context.mDetailContext.mCommentListeners.isEmpty());
    }

    @Test
    public void exposureIsReportedOnceAndAClickIsReportedAndPassedOn() {
        ViewEventRegistry registry = context.mDetailContext.mViewEventRegistry;
        registry.setVisible(true);
        registry.setVisible(false);
        registry.setVisible(true);
        List<List<HotspotInfo>> clicked = new ArrayList<>();
        context.mHotspotClickListeners.add(clicked::add);
        container.performClick();

        assertEquals(1L, reports("actionType=41 adStyle=3 trendId=1 trendName=first"));
        assertEquals(1L, reports("actionType=42 adStyle=3 trendId=1 trendName=first"));
        assertEquals(Collections.singletonList(context.mHotspotList), clicked);
    }

    @Before
    public void bind() {
        FrameLayout root = new FrameLayout(activity);
        container.setId(R.id.ksad_trends_rolling_container);
        titles.setId(R.id.ksad_trends_rolling_trend_name_layout);
        container.addView(titles);
        root.addView(container);
        CtAdTemplate hot = new CtAdTemplate();
        hot.photoInfo.trendInfo = trend(1, "first");
        context.mViewPager = new SlidePlayViewPager(activity) {
            {
                mTemplates.addAll(Arrays.asList(hot, new CtAdTemplate()));
            }

            @Override
            public void addOnPageChangeListener(OnPageChangeListener listener) {
                pageListener = listener;
            }
        };
        context.mSceneImpl = new SceneImpl();
        context.mSceneImpl.adStyle = 3;
        context.mHotspotList = Arrays.asList(hot.photoInfo.trendInfo, trend(2, "second"));
        context.mEntryHotspotInfo = hot.photoInfo.trendInfo;
        context.mFeedDataSource = new FeedDataSource() {
            public void addDataListener(FeedDataListener listener) {
            }

            public void removeDataListener(FeedDataListener listener) {
            }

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

    private static long reports(String event) {
        return ShadowLog.getLogsForTag(ReportDispatcher.TAG).stream().filter(i -> i.msg.equals(event)).count();
    }
}
