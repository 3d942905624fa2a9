package com.kwad.sdk.core.report;

import android.util.Log;

/** Sends report events to the log. */
public final class ReportDispatcher {
    public static final String TAG = "KsAdReport";

    private ReportDispatcher() {
    }

    public static void report(Object event) {
        Log.i(TAG, String.valueOf(event));
    }
}
