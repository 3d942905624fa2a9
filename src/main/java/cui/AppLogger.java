/*
 * Writes debug messages to Logcat under the tag AppLogger.
 */
package cui;

import android.util.Log;

/** The app's debug log. */
public final class AppLogger {
    private static final String TAG = "AppLogger";

    private AppLogger() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
