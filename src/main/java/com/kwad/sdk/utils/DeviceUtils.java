package com.kwad.sdk.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

/**
 * Facts about the device the SDK runs on.
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /**
     * The web templates need the WebView of API 19 (evaluateJavascript) or later.
     */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
