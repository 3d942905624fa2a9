/*
 * Shows the SDK's network-error, empty-data and load-failure messages as short toasts, taking each
 * text from the SDK's string resources.
 */
package com.kwad.sdk.utils;

import android.content.Context;
import android.widget.Toast;

import com.kwad.sdk.R;

/** The SDK's short toasts. */
public final class ToastUtil {
    private ToastUtil() {
    }

    public static void showNetworkErrorToast(Context context) {
        // Toast.makeText expects a thread with a Looper, normally the main thread.
        Toast.makeText(context, R.string.ksad_network_error_toast, Toast.LENGTH_SHORT).show();
    }

    public static void showDataEmptyToast(Context context) {
        Toast.makeText(context, R.string.ksad_data_empty_toast, Toast.LENGTH_SHORT).show();
    }

    public static void showLoadFailedToast(Context context) {
        Toast.makeText(context, R.string.ksad_load_failed_toast, Toast.LENGTH_SHORT).show();
    }
}
