package com.kwad.components.ct.tube.channel.presenter;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.kwad.components.core.widget.kwai.ViewEventRegistry;
import com.kwad.components.ct.response.model.tube.TubeInfo;
import com.kwad.components.ct.style.StyleManager;
import com.kwad.components.ct.tube.channel.TubeChannelCallerContext;
import com.kwad.components.ct.widget.KSPageLoadingView;
import com.kwad.sdk.R;
import com.kwad.sdk.core.network.ErrorCode;
import com.kwad.sdk.lib.pagelist.BasePageList;
import com.kwad.sdk.lib.widget.kwai.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TubeChannelPresentersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout root = new FrameLayout(activity);

    @Test
    public void detailHeaderTakesTheStyleAgainOnEveryChange() {
        ImageView back = add(new ImageView(activity), R.id.ksad_channel_detail_back);
        TextView title = add(new TextView(activity), R.id.ksad_channel_detail_title);
        View divider = add(new View(activity), R.id.ksad_channel_detail_divider);
        TubeChannelDetailPresenter presenter = new TubeChannelDetailPresenter();
        presenter.create(root);
        presenter.bind(new TubeChannelCallerContext());
        assertEquals(color(R.color.ksad_tube_detail_title_dark), title.getCurrentTextColor());
        Drawable dark = back.getDrawable();

        StyleManager.getInstance().changeStyle(1);
        assertEquals(color(R.color.ksad_tube_detail_title_light), title.getCurrentTextColor());
        assertEquals(color(R.color.ksad_tube_detail_bg_light), ((ColorDrawable) root.getBackground()).getColor());
        assertEquals(color(R.color.ksad_tube_detail_divider_light), ((ColorDrawable) divider.getBackground()).getColor());
        assertNotSame(dark, back.getDrawable());
        presenter.unbind();
        StyleManager.getInstance().changeStyle(0);
        assertEquals(color(R.color.ksad_tube_detail_title_light), title.getCurrentTextColor());
    }

    @Test
    public void listFollowsTheLoadsOfItsPageList() {
        KSPageLoadingView loading = add(new KSPageLoadingView(activity, null), R.id.ksad_page_loading);
        Items items = new Items();
        Pages pages = new Pages();
        TubeChannelCallerContext context = new TubeChannelCallerContext();
        context.mViewEventRegistry = new ViewEventRegistry();
        context.mPageList = pages;
        context.mRecyclerAdapter = items;
        context.mHeaderFooterAdapter = new HeaderFooterAdapter(items);
        TubeChannelListPresenter presenter = new TubeChannelListPresenter();
        presenter.create(root);
        presenter.bind(context);

        pages.refresh();
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(text(R.string.ksad_load_failed_toast),
                ((TextView) loading.findViewById(R.id.ksad_page_error_tip)).getText().toString());
        loading.findViewById(R.id.ksad_page_retry).performClick();
        assertEquals(2, pages.fetches);

        items.add(new TubeInfo());
        pages.refresh();
        pages.more = false;
        pages.refresh();
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(2, context.mHeaderFooterAdapter.getItemCount());
        assertEquals(text(R.string.ksad_tube_no_more_tip), presenter.mFooterView.getText().toString());

        for (int[] errorAndToast : new int[][] {{ErrorCode.NETWORK_ERROR.errorCode, R.string.ksad_network_error_toast},
                {ErrorCode.DATA_EMPTY.errorCode, R.string.ksad_data_empty_toast}, {7, R.string.ksad_load_failed_toast}}) {
            pages.error = errorAndToast[0];
            pages.loadMore();
            assertEquals(text(errorAndToast[1]), ShadowToast.getTextOfLatestToast());
        }
        presenter.unbind();
        loading.findViewById(R.id.ksad_page_retry).performClick();
        assertEquals(4, pages.fetches);
    }

    private String text(int id) {
        return activity.getString(id);
    }

    private int color(int id) {
        return activity.getColor(id);
    }

    private <V extends View> V add(V view, int id) {
        view.setId(id);
        root.addView(view);
        return view;
    }

    static class Pages extends BasePageList<Object, TubeInfo> {
        int error;
        int fetches;
        boolean more = true;

        @Override
        protected void fetchPage(boolean isRefresh) {
            if (error != 0) {
                onPageError(isRefresh, error, "error");
                return;
            }
            fetches++;
            onPageLoaded(isRefresh, more);
        }

        void loadMore() {
            load(false);
        }
    }

    static class Items extends RecyclerAdapter<TubeInfo, RecyclerView.ViewHolder> {
        void add(TubeInfo item) {
            mList.add(item);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }
    }
}
