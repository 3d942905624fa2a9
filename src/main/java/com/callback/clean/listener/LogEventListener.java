package com.callback.clean.listener;

import android.content.Context;

import java.util.HashMap;

/** Receives the tagging events of the cleaner. */
public interface LogEventListener {
    void logEvent(Context context, int eventId, long flag, HashMap<String, String> extra);
}
