/*
 * Static relay from the cleaner's tagging calls to the listener set through init.
 */
package com.common.core.base.utils;

import android.content.Context;

import com.callback.clean.listener.LogEventListener;

import java.util.HashMap;

/** Passes the cleaner's tagging events to the listener set by init. */
public final class TagHelper {
    private static LogEventListener sListener;

    private TagHelper() {
    }

    public static void init(LogEventListener listener) {
        sListener = listener;
    }

    public static void onTagMap(Context context, int eventId, String value) {
        // Before init, or after init(null), events are dropped without error.
        if (sListener == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("value", value);
        // The current time goes in as the flag, and the value is wrapped in a map under the key
        // "value".
        sListener.logEvent(context, eventId, System.currentTimeMillis(), map);
    }
}
