/*
 * Wraps one SharedPreferences instance, shared with subclasses, for boolean reads and writes.
 */
package shared;

import android.content.SharedPreferences;

/** Typed access to one SharedPreferences file. */
public class BasePreferences {
    protected final SharedPreferences prefs;

    public BasePreferences(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void put(String key, boolean value) {
        // apply() updates memory at once and writes to disk in the background, returning no
        // result.
        prefs.edit().putBoolean(key, value).apply();
    }
}
