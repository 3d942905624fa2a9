/*
 * Builds a one-entry zip in the cache folder and records its expected checksum. The tests check
 * that the installer unpacks it under the files folder in a folder named after the resource and
 * deletes the zip, and that it refuses a wrong checksum, a missing file or an entry pointing
 * outside that folder.
 */
package com.kwad.components.kwai.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.kwad.sdk.resource.kwai.ResourceInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceInstallerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private ResourceInfo writeZip(String entryName) throws Exception {
        File zip = new File(context.getCacheDir(), "res.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry(entryName));
            out.write("<html></html>".getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        StringBuilder hex = new StringBuilder();
        // The stored checksum is only the first 10 hex characters of the MD5 of the zip bytes;
        // %02x pads each byte to two lowercase digits.
        for (byte b : MessageDigest.getInstance("MD5").digest(Files.readAllBytes(zip.toPath()))) {
            hex.append(String.format("%02x", b));
        }
        ResourceInfo info = new ResourceInfo();
        info.zipFilePath = zip.getPath();
        info.md5 = hex.substring(0, 10);
        info.resourceName = "card";
        return info;
    }

    @Test
    public void installUnzipsAndDeletesTheZip() throws Exception {
        ResourceInfo info = writeZip("page/index.html");
        assertTrue(ResourceInstaller.install(context, info));
        File page = new File(context.getFilesDir(), "ksad_resource/card/page/index.html");
        assertEquals("<html></html>", new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8));
        assertFalse(new File(info.zipFilePath).exists());
    }

    @Test
    public void wrongMd5OrMissingFileOrBadEntryFails() throws Exception {
        ResourceInfo info = writeZip("index.html");
        // A wrong checksum fails and still deletes the zip, so the repeated install fails on a
        // missing file.
        info.md5 = "0123456789";
        assertFalse(ResourceInstaller.install(context, info));
        assertFalse(new File(info.zipFilePath).exists());
        assertFalse(ResourceInstaller.install(context, info));

        // This entry's parent reference would resolve to ksad_resource/outside.html; install must
        // fail and write nothing there.
        info = writeZip("../outside.html");
        assertFalse(ResourceInstaller.install(context, info));
        assertFalse(new File(context.getFilesDir(), "ksad_resource/outside.html").exists());
    }
}
