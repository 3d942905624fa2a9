/*
 * Logs an event by id, with a numeric flag and string key-value extras.
 */
package com.tagging.manager.core.base.api;

import android.content.Context;

import java.util.HashMap;

/** The caller's event tagging. */
public interface ITagManager {
    void logEvent(Context context, int eventId, long flag, HashMap<String, String> extra);
}
