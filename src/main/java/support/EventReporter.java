/*
 * Writes each ad event as one info-level log line of type, time and parameters, for example "3
 * 1000 {k=v}".
 */
package support;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

/** Reports ad events to the log. */
public final class EventReporter {
    private static final String TAG = "EventReporter";

    private EventReporter() {
    }

    public static void report(Context context, int type, long time, HashMap<String, String> params) {
        Log.i(TAG, type + " " + time + " " + params);
    }
}
