/*
 * Logs resource package events under one tag: states at info level, and failures at warning level
 * with the given message.
 */
package com.kwad.components.kwai.util;

import android.util.Log;

import com.kwad.sdk.resource.kwai.ResourceInfo;

/**
 * Reports the install states of resource packages to the log.
 */
public final class ResourceReporter {
    private static final String TAG = "KSAdResource";

    private ResourceReporter() {
    }

    public static void reportState(ResourceInfo info, int state) {
        // info.resourceName is read directly, so info must not be null.
        Log.i(TAG, "state " + state + " " + info.resourceName);
    }

    public static void reportFailure(ResourceInfo info, int state, String message) {
        Log.w(TAG, "failure " + state + " " + info.resourceName + ": " + message);
    }
}
