/*
 * Converts dp to whole pixels, rounding to the nearest.
 */
package com.kwad.sdk.display.kwai;

import android.content.Context;

/** Display unit conversion. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dip2px(Context context, float dp) {
        // 10.3 dp at density 2: 20.6 + 0.5 = 21.1, truncated to 21.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
