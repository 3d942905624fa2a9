/*
 * Gives empty bodies for all three callbacks, so a subclass overrides only the events it needs.
 */
package com.kwad.sdk.lib.pagelist;

/** A PageListObserver that ignores every event. */
public class SimplePageListObserver implements PageListObserver {
    @Override
    public void onStartLoading(boolean isRefresh, boolean fromCache) {
    }

    @Override
    public void onFinishLoading(boolean isRefresh, boolean fromCache) {
    }

    @Override
    public void onError(boolean isRefresh, int errorCode, String errorMsg) {
    }
}
