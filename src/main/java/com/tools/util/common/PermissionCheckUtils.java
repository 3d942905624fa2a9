/*
 * Checks through ContextCompat that each requested runtime permission is granted.
 */
package com.tools.util.common;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** Runtime permission checks. */
public final class PermissionCheckUtils {
    private PermissionCheckUtils() {
    }

    /** Whether all these permissions are granted. */
    public static boolean checkPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                // Stops at the first denied permission; an empty array skips the loop and returns
                // true.
                return false;
            }
        }
        return true;
    }
}
