package cui;

import androidx.core.content.ContextCompat;

import ms.bz.bd.c.c2;

/** Colours from the running Application's resources. */
public final class ColorResolver {
    private ColorResolver() {
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(c2.OooO00o().OooO0OO(), id);
    }
}
