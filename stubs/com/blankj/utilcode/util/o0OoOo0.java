// Stand-in for the app's obfuscated copy of utilcode's Utils (the running Application).
package com.blankj.utilcode.util;

import android.app.Application;

public final class o0OoOo0 {
    private o0OoOo0() {
    }

    /** The running Application, or null. */
    public static Application OooO00o() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
