/*
 * A process-wide holder that finds the running Application by reflection, with no Context passed
 * in.
 */
package ms.bz.bd.c;

import android.content.Context;

/**
 * 持有应用 Context 的单例
 */
public final class c2 {
    private static final c2 INSTANCE = new c2();

    private c2() {
    }

    public static c2 OooO00o() {
        return INSTANCE;
    }

    /**
     * 正在运行的 Application
     */
    public Context OooO0OO() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            // Any reflective failure yields null rather than an exception.
            return null;
        }
    }
}
