package com.storage.data.local.prefs;

import android.content.SharedPreferences;

import shared.BasePreferences;

/** When each clean last ran, and the persisted random figures. */
public class CleanTimePreferences extends BasePreferences {
    /** A clean counts as best state for this long after it ran. */
    private static final long BEST_STATE_MS = 3 * 60 * 1000;

    public CleanTimePreferences(SharedPreferences prefs) {
        super(prefs);
    }

    /** Records that the clean of this type ended now. */
    public void saveCleanTime(String cleanType) {
        prefs.edit().putLong("clean_time_" + cleanType, System.currentTimeMillis()).apply();
    }

    private boolean isBest(String cleanType) {
        long time = prefs.getLong("clean_time_" + cleanType, 0);
        return time != 0 && System.currentTimeMillis() - time < BEST_STATE_MS;
    }

    public boolean isBestRubbish() {
        return isBest("rubbish_clean_type");
    }

    public boolean isBestMemory() {
        return isBest("phone_speed_type");
    }

    public boolean isBestCpu() {
        return isBest("cup_cool_type");
    }

    public boolean isBestBattery() {
        return isBest("save_battery_type");
    }

    public long getRubbishRandomNum() {
        return prefs.getLong("rubbish_random_num", 0);
    }

    public void saveRubbishRandomNum(long num) {
        prefs.edit().putLong("rubbish_random_num", num).apply();
    }

    public int getSpeedRandomNum() {
        return prefs.getInt("speed_random_num", 0);
    }

    public void saveSpeedRandomNum(int num) {
        prefs.edit().putInt("speed_random_num", num).apply();
    }
}
