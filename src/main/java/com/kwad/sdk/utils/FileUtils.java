/*
 * File checks that tolerate null: a null file counts as absent, and deleting it returns false.
 */
package com.kwad.sdk.utils;

import java.io.File;

/**
 * File checks of the SDK.
 */
public final class FileUtils {
    private FileUtils() {
    }

    public static boolean isFileExist(File file) {
        return file != null && file.exists();
    }

    public static boolean deleteFile(File file) {
        return file != null && file.delete();
    }
}
