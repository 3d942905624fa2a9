/*
 * Thin wrappers over TextUtils; isEquals only forwards to isEqual.
 */
package com.kwad.sdk.utils;

import android.text.TextUtils;

/**
 * Null-safe string checks for template ids and URLs.
 */
public final class TemplateUtils {
    private TemplateUtils() {
    }

    public static boolean isEqual(String a, String b) {
        // Two nulls compare equal, but null and any string do not.
        return TextUtils.equals(a, b);
    }

    public static boolean isEquals(String a, String b) {
        return isEqual(a, b);
    }

    public static boolean isNullOrEmpty(String text) {
        return TextUtils.isEmpty(text);
    }
}
