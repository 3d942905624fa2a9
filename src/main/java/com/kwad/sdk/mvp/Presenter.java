package com.kwad.sdk.mvp;

import android.content.Context;
import android.view.View;

/** A presenter over a page's root view: created once, then bound to and unbound from a caller context. */
public class Presenter {
    protected View mRootView;

    public void create(View root) {
        mRootView = root;
        onCreate();
    }

    public void bind(Object callerContext) {
        onBind();
    }

    public void unbind() {
        onUnbind();
    }

    protected void onCreate() {
    }

    protected void onBind() {
    }

    protected void onUnbind() {
    }

    protected View findViewById(int id) {
        return mRootView.findViewById(id);
    }

    protected Context getContext() {
        return mRootView.getContext();
    }
}
