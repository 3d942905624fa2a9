package com.kwad.sdk.utils;

import java.util.Locale;

/** Formats durations for display. */
public final class TimeFormatUtils {
    private TimeFormatUtils() {
    }

    /** Milliseconds as mm:ss, or h:mm:ss from an hour up. */
    public static String formatDuration(long millis) {
        long seconds = millis / 1000;
        if (seconds < 3600) {
            return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
        }
        return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
