package shared;

import android.app.Application;

import com.storage.data.local.prefs.PreferencesManager;

/** App-wide setup of the cleaner. */
public final class AppInitializer {
    private AppInitializer() {
    }

    /** Opens the cleaner's preferences for the application. */
    public static void init(Application app) {
        PreferencesManager.getInstance(app);
    }
}
