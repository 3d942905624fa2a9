/*
 * Reuses the page loading view's error display with the panel's own tips. showNoData never reports
 * the error page, while showEmpty shows the load-failed tip and reports it when the page is
 * visible.
 */
package com.kwad.components.ct.tube.view;

import android.content.Context;
import android.util.AttributeSet;

import com.kwad.components.ct.widget.KSPageLoadingView;
import com.kwad.sdk.R;

/** The episode panel's loading view, with the panel's own tips. */
public class EpisodeChooseLoadingView extends KSPageLoadingView {
    public EpisodeChooseLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showNoData() {
        showError(R.string.ksad_episode_no_data, false);
    }

    public void showEmpty(boolean pageVisible) {
        showError(R.string.ksad_episode_load_failed, pageVisible);
    }
}
