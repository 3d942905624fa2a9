/*
 * Gives the app-private folder for resource packages and extracts a zip archive into a given
 * folder entry by entry. It creates folders as needed and overwrites existing files.
 */
package com.kwad.components.kwai.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Where resource packages are unzipped, and the unzipping.
 */
public final class ResourceFileUtils {
    private ResourceFileUtils() {
    }

    public static String getUnzipDirectory(Context context) {
        return new File(context.getFilesDir(), "ksad_resource").getPath();
    }

    public static void unzip(Context context, String zipPath, String destDir) throws Exception {
        // Canonical paths resolve ".." segments and links, so the check below compares real
        // locations.
        File dest = new File(destDir).getCanonicalFile();
        try (ZipFile zip = new ZipFile(zipPath)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File out = new File(dest, entry.getName()).getCanonicalFile();
                // Every entry must resolve strictly inside the destination. A name such as ../x
                // aborts with IOException and leaves the files already written in place. The added
                // separator also rejects sibling folders that share the prefix, such as res2
                // beside res.
                if (!out.getPath().startsWith(dest.getPath() + File.separator)) {
                    throw new IOException("entry outside " + destDir + ": " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                } else {
                    // Parents are created first because an archive may list a file before its
                    // folder entry, or without one.
                    out.getParentFile().mkdirs();
                    try (InputStream in = zip.getInputStream(entry)) {
                        copy(in, out);
                    }
                }
            }
        }
    }

    private static void copy(InputStream in, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        }
    }
}
