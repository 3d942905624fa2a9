package com.kwad.components.core.download.apk;

/**
 * Drives an ad's APK download.
 */
public class ApkDownloadHelper {
}
