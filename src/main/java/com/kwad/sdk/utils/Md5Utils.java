/*
 * Computes a file's MD5 by streaming its bytes through MessageDigest, then writes the digest as
 * hex.
 */
package com.kwad.sdk.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * MD5 digests of files.
 */
public final class Md5Utils {
    private Md5Utils() {
    }

    /**
     * The file's MD5 in lower-case hex, or null when it can't be read.
     */
    public static String getFileMD5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                // Only the first count bytes of each 8 KB read are hashed, so a short final read
                // adds no stale bytes.
                digest.update(buffer, 0, count);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // Masking with 0xff turns a byte of -1 into 255, which prints as ff, so each of
                // the 16 bytes gives two digits.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
