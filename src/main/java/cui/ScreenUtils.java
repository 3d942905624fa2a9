/*
 * Reads the screen size and converts pixels to dp using the context's display metrics.
 */
package cui;

import android.content.Context;

/** Screen size in pixels and pixel-to-dp conversion. */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int pxToDp(Context context, int px) {
        // Rounds to the nearest dp: 100 px at density 3 is 33.3, giving 33.
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }
}
