/*
 * Drives the episode panel's loading and error view from page-list events. onBind takes the page
 * list, the adapter and the visibility helper from the panel context, then attaches a page-list
 * observer and a retry listener, and onUnbind detaches both. Only a first-page load while the
 * adapter is empty shows the loading animation or a full-panel empty or error state. For later
 * pages the view is only hidden, so items already loaded stay visible. A retry calls refresh,
 * which begins the start, finish and error cycle again. loadingView is found in onCreate, so
 * onCreate must run before onBind.
 */
package com.kwad.components.ct.tube.pannel.episode;

import android.view.View;

import com.kwad.components.core.widget.kwai.PageVisibleHelper;
import com.kwad.components.ct.response.model.CtAdTemplate;
import com.kwad.components.ct.tube.view.EpisodeChooseLoadingView;
import com.kwad.components.ct.widget.KSPageLoadingView;
import com.kwad.sdk.R;
import com.kwad.sdk.core.network.ErrorCode;
import com.kwad.sdk.lib.pagelist.PageList;
import com.kwad.sdk.lib.pagelist.PageListObserver;
import com.kwad.sdk.lib.pagelist.SimplePageListObserver;
import com.kwad.sdk.lib.widget.kwai.RecyclerAdapter;
import com.kwad.sdk.utils.NetworkUtils;

public final class EpisodeLoadingPresenter extends EpisodePannelBasePresenter {
    public PageVisibleHelper visibleHelper;
    public PageList<?, CtAdTemplate> pageList;
    public RecyclerAdapter<CtAdTemplate, ?> dataAdapter;
    public EpisodeChooseLoadingView loadingView;
    /**
     * pageList stays null until the first bind, so the null check keeps an early retry click from
     * throwing.
     */
    private final KSPageLoadingView.RetryClickListener retryListener = new KSPageLoadingView.RetryClickListener() {
        @Override
        public final void onRetryClick() {
            if (pageList != null) {
                pageList.refresh();
            }
        }
    };
    private final PageListObserver pageListener = new SimplePageListObserver() {
        @Override
        public final void onError(boolean isFirstPage, int resultCode, String msg) {
            loadingView.setVisibility(View.GONE);
            if (isFirstPage && dataAdapter.isEmpty()) {
                if (ErrorCode.DATA_EMPTY.errorCode == resultCode) {
                    loadingView.showNoData();
                } else {
                    if (NetworkUtils.isNetworkConnected(loadingView.getContext())) {
                        loadingView.showEmpty(visibleHelper.visibleState.get());
                    } else {
                        loadingView.showNoNetwork(visibleHelper.visibleState.get());
                    }
                }
            }
        }

        @Override
        public final void onStartLoading(boolean isFirstPage, boolean fromCache) {
            if (isFirstPage && dataAdapter.isEmpty()) {
                // Hide the error layout and show the running loading animation
                loadingView.mErrorLayout.setVisibility(View.GONE);
                loadingView.mLoadingAnimView.setVisibility(View.VISIBLE);
                // Checking the animator first stops a repeated start event from restarting an
                // animation that is already running.
                if (!loadingView.mLoadingAnimView.mLoadingDrawable.mAnimator.isRunning()) {
                    loadingView.mLoadingAnimView.startLoadingAnim();
                }
                loadingView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public final void onFinishLoading(boolean isFirstPage, boolean fromCache) {
            // A first page that finishes with no items falls back to the empty state, the same one
            // shown for a non-empty-data error while online.
            loadingView.setVisibility(View.GONE);
            if (isFirstPage && dataAdapter.isEmpty()) {
                loadingView.showEmpty(visibleHelper.visibleState.get());
            }
        }
    };

    @Override
    public final void onBind() {
        super.onBind();
        visibleHelper = mPannelContext.mVisibleHelper;
        pageList = mPannelContext.mPageList;
        dataAdapter = mPannelContext.mRecyclerAdapter;

        pageList.registerObserver(pageListener);
        loadingView.setRetryClickListener(retryListener);
        loadingView.setScene(mPannelContext.mSceneImpl);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        loadingView = (EpisodeChooseLoadingView) findViewById(R.id.ksad_page_loading);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        // The observer is removed after super.onUnbind, and the retry listener is cleared so the
        // view holds no reference to this presenter.
        pageList.unregisterObserver(pageListener);
        loadingView.setRetryClickListener(null);
    }
}
