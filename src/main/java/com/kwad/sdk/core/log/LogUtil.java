/*
 * Writes a throwable's full stack trace as one warning line under the SDK's tag.
 */
package com.kwad.sdk.core.log;

import android.util.Log;

/**
 * The SDK's log.
 */
public final class LogUtil {
    private static final String TAG = "KSAdSDK";

    private LogUtil() {
    }

    public static void printStackTraceOnly(Throwable t) {
        Log.w(TAG, Log.getStackTraceString(t));
    }
}
