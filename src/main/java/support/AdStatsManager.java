/*
 * Tallies ad shows and clicks in the private ad_stats preferences file through Stats.
 */
package support;

import android.content.Context;
import android.content.SharedPreferences;

/** Counts ad shows and clicks in SharedPreferences. */
public final class AdStatsManager {
    private final Stats stats;

    private AdStatsManager(Context context) {
        stats = new Stats(context.getSharedPreferences("ad_stats", Context.MODE_PRIVATE));
    }

    public static AdStatsManager getInstance(Context context) {
        // Each call builds a new manager, but all of them read and write the same file, so counts
        // carry over between them.
        return new AdStatsManager(context);
    }

    public Stats getStats() {
        return stats;
    }

    /** The show and click counts. */
    public static final class Stats {
        private final SharedPreferences prefs;

        Stats(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public void addShowCount() {
            add("show_count");
        }

        public void addClickCount() {
            add("click_count");
        }

        private void add(String key) {
            // A missing key counts as 0, so the first add stores 1, and each later add stores one
            // more than it read.
            prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply();
        }
    }
}
