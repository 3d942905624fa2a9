/*
 * Switches a page between a loading state and an error state inside one inflated layout.
 * showLoading hides the error layout and runs the animation. Every error method goes through
 * showError, which stops the animation, sets the tip and shows the error layout. Retry taps go to
 * the registered listener, and the scene set by the owner adds its ad style to error-page reports.
 */
package com.kwad.components.ct.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kwad.sdk.R;
import com.kwad.sdk.core.report.ReportDispatcher;
import com.kwad.sdk.internal.api.SceneImpl;

/** A page's loading animation, or its error tip with a retry button. */
public class KSPageLoadingView extends FrameLayout {
    public final View mErrorLayout;
    public final LoadingAnimView mLoadingAnimView;
    private final TextView mTipView;
    private RetryClickListener mRetryClickListener;
    private SceneImpl mScene;

    public KSPageLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.ksad_page_loading_view, this);
        mErrorLayout = findViewById(R.id.ksad_page_error_layout);
        mLoadingAnimView = findViewById(R.id.ksad_page_loading_anim);
        mTipView = findViewById(R.id.ksad_page_error_tip);
        // The listener is read at tap time, so one set later, or cleared to null, takes effect;
        // with none set, a tap does nothing.
        findViewById(R.id.ksad_page_retry).setOnClickListener(v -> {
            if (mRetryClickListener != null) {
                mRetryClickListener.onRetryClick();
            }
        });
    }

    public void setRetryClickListener(RetryClickListener listener) {
        mRetryClickListener = listener;
    }

    public void setScene(SceneImpl scene) {
        mScene = scene;
    }

    public void showLoading() {
        mErrorLayout.setVisibility(GONE);
        mLoadingAnimView.setVisibility(VISIBLE);
        mLoadingAnimView.startLoadingAnim();
        setVisibility(VISIBLE);
    }

    public void showLoadFailed(boolean pageVisible) {
        showError(R.string.ksad_load_failed_toast, pageVisible);
    }

    public void showDataEmpty() {
        showError(R.string.ksad_data_empty_toast, false);
    }

    public void showNoNetwork(boolean pageVisible) {
        showError(R.string.ksad_network_error_toast, pageVisible);
    }

    /** Shows the tip; on a visible page the error page's exposure is reported with the scene. */
    protected void showError(int tipRes, boolean pageVisible) {
        // The animator is cancelled, not only hidden, so it stops driving redraws while the error
        // shows.
        mLoadingAnimView.stopLoadingAnim();
        mLoadingAnimView.setVisibility(GONE);
        mTipView.setText(tipRes);
        mErrorLayout.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
        if (pageVisible) {
            // The tip's resource entry name tells which error page was shown; without a scene, the
            // ad style is reported as 0.
            ReportDispatcher.report("error page " + getResources().getResourceEntryName(tipRes)
                    + " adStyle=" + (mScene == null ? 0 : mScene.getAdStyle()));
        }
    }

    /** Told when the retry button is tapped. */
    public interface RetryClickListener {
        void onRetryClick();
    }
}
