/*
 * Converts dp to whole pixels using the context's display density.
 */
package cui;

import android.content.Context;

/** Density-independent pixels to pixels. */
public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dipToPx(Context context, double dip) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.625 is
        // 26.25, giving 26.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
