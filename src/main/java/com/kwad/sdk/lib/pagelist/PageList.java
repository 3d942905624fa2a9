package com.kwad.sdk.lib.pagelist;

/** A list loaded page by page: P is the page response, M the item. */
public interface PageList<P, M> {
    void refresh();

    void loadMore();

    boolean hasMore();

    void registerObserver(PageListObserver observer);

    void unregisterObserver(PageListObserver observer);
}
