/*
 * Lazily creates one manager whose Config reads the content feed's app id from a string resource
 * and keeps the user id in the app_data SharedPreferences file.
 */
package cui;

import android.content.Context;
import android.content.SharedPreferences;

import android.act.projects.ctsaper.R;

/** The app's settings: fixed ones from resources, the user's own kept in SharedPreferences. */
public final class AppDataManager {
    private static AppDataManager instance;
    private final Config config;

    private AppDataManager(Context context) {
        // Keeping the application context stops the singleton from holding the first caller's
        // Activity.
        config = new Config(context.getApplicationContext());
    }

    public static synchronized AppDataManager getInstance(Context context) {
        // Created once; contexts passed on later calls are ignored.
        if (instance == null) {
            instance = new AppDataManager(context);
        }
        return instance;
    }

    public Config getConfig() {
        return config;
    }

    /** The settings of the content feed. */
    public static final class Config {
        private static final String KEY_CPU_USER_ID = "cpu_user_id";
        private final Context context;

        Config(Context context) {
            this.context = context;
        }

        public String getCpuAppId() {
            return context.getString(R.string.cpu_app_id);
        }

        public String getCpuUserId() {
            // Gives an empty string when no user id has been saved.
            return prefs().getString(KEY_CPU_USER_ID, "");
        }

        public void setCpuUserId(String userId) {
            // apply writes to disk in the background, but a following getCpuUserId already sees
            // the new value.
            prefs().edit().putString(KEY_CPU_USER_ID, userId).apply();
        }

        private SharedPreferences prefs() {
            return context.getSharedPreferences("app_data", Context.MODE_PRIVATE);
        }
    }
}
