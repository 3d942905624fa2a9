/*
 * Wraps JSONObject.put for ints, longs, booleans, strings and JsonBean values so callers need no
 * try block; a JSONException is printed and the key is not set.
 */
package com.kwad.sdk.utils;

import com.kwad.sdk.core.JsonBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Puts values into a JSONObject without throwing.
 */
public final class JsonUtils {
    private JsonUtils() {
    }

    public static void putValue(JSONObject json, String key, int value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void putValue(JSONObject json, String key, long value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void putValue(JSONObject json, String key, boolean value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void putValue(JSONObject json, String key, String value) {
        try {
            // With org.json, putting a null String removes the key instead of storing a value.
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the bean's own JSON; a null bean is skipped.
     */
    public static void putJsonBean(JSONObject json, String key, JsonBean bean) {
        // Returning early leaves any earlier value under this key in place, since nothing is put
        // or removed.
        if (bean == null) {
            return;
        }
        try {
            // The bean's toJson result is stored under the key as a nested value.
            json.put(key, bean.toJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
