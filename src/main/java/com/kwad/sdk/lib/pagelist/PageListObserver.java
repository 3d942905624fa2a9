package com.kwad.sdk.lib.pagelist;

/** Told about each page load of a PageList. */
public interface PageListObserver {
    void onStartLoading(boolean isRefresh, boolean fromCache);

    void onFinishLoading(boolean isRefresh, boolean fromCache);

    void onError(boolean isRefresh, int errorCode, String errorMsg);
}
