/*
 * Formats play counts into short display strings.
 */
package com.kwad.components.ct.tube.util;

import java.util.Locale;

/** Formats tube numbers for display. */
public final class TubeFormatUtils {
    private TubeFormatUtils() {
    }

    /** 9999 stays 9999; 12345 becomes 1.2万; 123456789 becomes 1.2亿. */
    public static String formatPlayCount(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        if (count < 100000000) {
            // Locale.US keeps a dot as the decimal mark, and %.1f rounds, so 99999999 shows as
            // 10000.0万.
            return String.format(Locale.US, "%.1f万", count / 10000.0);
        }
        return String.format(Locale.US, "%.1f亿", count / 100000000.0);
    }
}
