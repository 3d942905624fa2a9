/*
 * Applies the current style config to the channel detail page's root, back button, title and
 * divider views, and applies it again when the style changes. onCreate finds the views and builds
 * the listener. onBind registers that listener with StyleManager and styles the views once.
 * onUnbind removes the listener.
 */
package com.kwad.components.ct.tube.channel.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.components.ct.style.StyleChangeCallback;
import com.kwad.components.ct.style.StyleChangeListener;
import com.kwad.components.ct.style.StyleHelper;
import com.kwad.components.ct.style.StyleManager;
import com.kwad.components.ct.tube.style.TubeStyleConfig;
import com.kwad.components.ct.tube.style.TubeStyleProvider;
import com.kwad.sdk.R;

public final class TubeChannelDetailPresenter extends TubeChannelBasePresenter implements StyleChangeCallback {

    private StyleChangeListener mPageStyleListener;

    private View mRootView;
    private ImageView mBackButton;
    private TextView mTitle;
    private View mDividerView;

    @Override
    public final void onBind() {
        super.onBind();

        // This relies on onCreate having built mPageStyleListener first. It is removed again in
        // onUnbind, so style changes reach this presenter only while it is bound.
        StyleManager.getInstance().addStyleListener(mPageStyleListener);
        applyStyles();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Copies the base presenter's root view into this class's own field of the same name,
        // which hides the inherited one.
        mRootView = super.mRootView;
        mBackButton = (ImageView) findViewById(R.id.ksad_channel_detail_back);
        mTitle = (TextView) findViewById(R.id.ksad_channel_detail_title);
        mDividerView = findViewById(R.id.ksad_channel_detail_divider);

        // Wraps this presenter as the StyleChangeCallback, so a style change lands in
        // onStyleChanged.
        mPageStyleListener = new StyleChangeListener(this);
    }

    @Override
    public final void onUnbind() {
        StyleManager.getInstance().removeStyleListener(mPageStyleListener);
        super.onUnbind();
    }

    /**
     * Ignores styleType and reads the whole config again, so every style switch restyles all four
     * views.
     */
    public final void onStyleChanged(int styleType) {
        applyStyles();
    }

    private void applyStyles() {
        StyleHelper.applyStyle(mRootView, obtainStyleConfig().channelDetailRootStyle);
        StyleHelper.applyStyle(mBackButton, obtainStyleConfig().channelDetailBackStyle);
        StyleHelper.applyStyle(mTitle, obtainStyleConfig().channelDetailTitleStyle);
        StyleHelper.applyStyle(mDividerView, obtainStyleConfig().channelDetailDividerStyle);
    }

    /**
     * Registers TubeStyleProvider with StyleManager before reading its static config. applyStyles
     * calls this once per view.
     */
    private static TubeStyleConfig obtainStyleConfig() {
        StyleManager.getInstance().registerStyle(TubeStyleProvider.class);
        return TubeStyleProvider.getStyleConfig();
    }
}
