/*
 * Lazily builds one holder of the clean-time preferences, tied to the application context and
 * rebuilt if a different application context is passed.
 */
package com.storage.data.local.prefs;

import android.content.Context;

/** Holds the cleaner's preferences of the running application. */
public final class PreferencesManager {
    private static PreferencesManager sInstance;
    private final Context app;
    private final CleanTimePreferences cleanTime;

    private PreferencesManager(Context app) {
        this.app = app;
        // The preferences live in the private file named clean_time.
        cleanTime = new CleanTimePreferences(app.getSharedPreferences("clean_time", Context.MODE_PRIVATE));
    }

    public static synchronized PreferencesManager getInstance(Context context) {
        // Keeping only the application context stops the static instance from holding an Activity.
        Context app = context.getApplicationContext();
        if (sInstance == null || sInstance.app != app) {
            sInstance = new PreferencesManager(app);
        }
        return sInstance;
    }

    public CleanTimePreferences getCleanTimePreferences() {
        return cleanTime;
    }
}
