package shared;

import android.Manifest;

/** Permission groups of the cleaner. */
public final class PermissionConstants {
    /** The storage permissions the junk clean needs. */
    public static final String[] CLEAN_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private PermissionConstants() {
    }
}
