/*
 * Drives the loading, empty, failed, no-network and footer states of the channel list from
 * page-list events. onCreate finds the loading view and builds the footer. onBind takes the page
 * list, adapter, footer adapter and visibility registry from mTubeChannelContext, then attaches
 * the observer and retry listener, which onUnbind detaches. Refresh events use the full-page
 * loading view only while the adapter is empty. Load-more events use the footer or a toast
 * instead.
 */
package com.kwad.components.ct.tube.channel.presenter;

import android.view.View;

import com.kwad.components.core.widget.kwai.ViewEventRegistry;
import com.kwad.components.ct.response.model.tube.TubeInfo;
import com.kwad.components.ct.style.StyleManager;
import com.kwad.components.ct.widget.KSPageLoadingView;
import com.kwad.sdk.R;
import com.kwad.sdk.core.network.ErrorCode;
import com.kwad.sdk.lib.pagelist.PageList;
import com.kwad.sdk.lib.pagelist.PageListObserver;
import com.kwad.sdk.lib.pagelist.SimplePageListObserver;
import com.kwad.sdk.lib.widget.kwai.RecyclerAdapter;
import com.kwad.sdk.utils.NetworkUtils;
import com.kwad.sdk.utils.ToastUtil;

public final class TubeChannelListPresenter extends TubeChannelBasePresenter {
    public PageList<?, TubeInfo> mDataSource;
    public RecyclerAdapter<TubeInfo, ?> mListAdapter;
    public com.kwad.sdk.lib.widget.kwai.HeaderFooterAdapter mFooterHelper;
    public KSPageLoadingView mPageLoadingView;

    public com.kwad.components.ct.tube.view.TubeFooterView mFooterView;
    public ViewEventRegistry mViewEventRegistry;

    private final KSPageLoadingView.RetryClickListener mRetryClickListener = new KSPageLoadingView.RetryClickListener() {
        @Override
        public final void onRetryClick() {
            // The null check covers a retry click that arrives before onBind has set mDataSource.
            if (mDataSource != null) {
                mDataSource.refresh();
            }
        }
    };

    private final PageListObserver mDataListener = new SimplePageListObserver() {
        @Override
        public final void onStartLoading(boolean isRefresh, boolean fromCache) {
            // A refresh that already has items shows no full-page spinner. A load-more shows its
            // spinner in the footer.
            if (isRefresh) {
                if (mListAdapter.isEmpty()) {
                    mPageLoadingView.showLoading();
                }
            } else {
                mFooterView.showLoading();
            }
        }

        @Override
        public final void onFinishLoading(boolean isRefresh, boolean fromCache) {
            // Hides the loading view first, so it comes back only if the refresh left the list
            // empty.
            mPageLoadingView.setVisibility(View.GONE);
            if (isRefresh) {
                if (mListAdapter.isEmpty()) {
                    // A refresh that finishes with no items is shown as a load failure, and the
                    // visibility flag from mViewEventRegistry is passed along.
                    mPageLoadingView.showLoadFailed(mViewEventRegistry.mVisible.get());
                } else {
                    // The footer is first attached once a refresh yields items, and this check
                    // stops later refreshes from adding it a second time.
                    if (!mFooterHelper.containsFooterView(mFooterView)) {
                        mFooterHelper.addFooterView(mFooterView);
                    }
                }
            }
            // Runs for both refresh and load-more, so the footer always reflects whether more
            // pages remain.
            mFooterView.updateMoreState(mDataSource.hasMore());
        }

        @Override
        public final void onError(boolean isRefresh, int errorCode, String errorMsg) {
            // Hidden first, as in onFinishLoading, so only the state chosen below becomes visible.
            mPageLoadingView.setVisibility(View.GONE);
            if (isRefresh) {
                if (mListAdapter.isEmpty()) {
                    // For example, a refresh that fails with DATA_EMPTY on an empty list shows the
                    // empty state. Any other code shows load failed when connected, or no network
                    // otherwise. Errors on a refresh that already shows items only update the
                    // footer.
                    if (ErrorCode.DATA_EMPTY.errorCode == errorCode) {
                        mPageLoadingView.showDataEmpty();
                    } else {
                        // 加载异常
                        if (NetworkUtils.isNetworkConnected(mPageLoadingView.getContext())) {
                            mPageLoadingView.showLoadFailed(mViewEventRegistry.mVisible.get());
                        } else {
                            // 无网络
                            mPageLoadingView.showNoNetwork(mViewEventRegistry.mVisible.get());
                        }
                    }
                }
            } else {
                // Load-more errors leave the shown list untouched and only toast: a network error,
                // empty data, or a generic failure for any other code.
                if (ErrorCode.NETWORK_ERROR.errorCode == errorCode) {
                    ToastUtil.showNetworkErrorToast(getContext());
                } else if (ErrorCode.DATA_EMPTY.errorCode == errorCode) {
                    ToastUtil.showDataEmptyToast(getContext());
                } else {
                    ToastUtil.showLoadFailedToast(getContext());
                }
            }
            mFooterView.updateMoreState(mDataSource.hasMore());
        }
    };

    @Override
    public final void onCreate() {
        super.onCreate();
        mPageLoadingView = (KSPageLoadingView) findViewById(R.id.ksad_page_loading);
        // The footer's boolean argument is true for every style type except 1. Its text is the
        // no-more tip string.
        mFooterView = new com.kwad.components.ct.tube.view.TubeFooterView(
                getContext(),
                StyleManager.getInstance().mStyleType != 1,
                getContext().getString(R.string.ksad_tube_no_more_tip));

    }

    @Override
    public final void onBind() {
        super.onBind();
        mViewEventRegistry = mTubeChannelContext.mViewEventRegistry;
        mDataSource = mTubeChannelContext.mPageList;
        mListAdapter = mTubeChannelContext.mRecyclerAdapter;
        mFooterHelper = mTubeChannelContext.mHeaderFooterAdapter;
        // The observer and retry listener are attached here and released in onUnbind.
        mDataSource.registerObserver(mDataListener);
        mPageLoadingView.setRetryClickListener(mRetryClickListener);
        mPageLoadingView.setScene(mTubeChannelContext.mSceneImpl);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        // Mirrors onBind, so the page list stops calling this presenter after unbind and retry
        // clicks are dropped.
        mDataSource.unregisterObserver(mDataListener);
        mPageLoadingView.setRetryClickListener(null);
    }
}
