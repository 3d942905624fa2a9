package com.kwad.sdk.lib.pagelist;

import java.util.ArrayList;
import java.util.List;

/** A PageList that tells its observers about each page it loads; subclasses fetch the pages. */
public abstract class BasePageList<P, M> implements PageList<P, M> {
    private final List<PageListObserver> mObservers = new ArrayList<>();
    private boolean mHasMore = true;

    @Override
    public void refresh() {
        load(true);
    }

    @Override
    public void loadMore() {
        load(false);
    }

    @Override
    public boolean hasMore() {
        return mHasMore;
    }

    @Override
    public void registerObserver(PageListObserver observer) {
        mObservers.add(observer);
    }

    @Override
    public void unregisterObserver(PageListObserver observer) {
        mObservers.remove(observer);
    }

    /** Loads the first page (refresh) or the next one; the answer comes to onPageLoaded or onPageError. */
    protected void load(boolean isRefresh) {
        for (PageListObserver observer : new ArrayList<>(mObservers)) {
            observer.onStartLoading(isRefresh, false);
        }
        fetchPage(isRefresh);
    }

    protected abstract void fetchPage(boolean isRefresh);

    protected void onPageLoaded(boolean isRefresh, boolean hasMore) {
        mHasMore = hasMore;
        for (PageListObserver observer : new ArrayList<>(mObservers)) {
            observer.onFinishLoading(isRefresh, false);
        }
    }

    protected void onPageError(boolean isRefresh, int errorCode, String errorMsg) {
        for (PageListObserver observer : new ArrayList<>(mObservers)) {
            observer.onError(isRefresh, errorCode, errorMsg);
        }
    }
}
