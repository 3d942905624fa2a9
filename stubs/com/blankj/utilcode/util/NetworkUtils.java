// Stand-in for the app's obfuscated copy of utilcode's NetworkUtils.
package com.blankj.utilcode.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {
    private NetworkUtils() {
    }

    /** Whether WiFi is connected. */
    public static boolean Oooo0OO() {
        ConnectivityManager manager = (ConnectivityManager) o0OoOo0.OooO00o()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
