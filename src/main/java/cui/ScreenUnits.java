package cui;

import android.content.res.Resources;

/** Screen units by the system display metrics. */
public final class ScreenUnits {
    private ScreenUnits() {
    }

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
