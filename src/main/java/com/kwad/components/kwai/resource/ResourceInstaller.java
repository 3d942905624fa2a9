/*
 * Installs a downloaded resource zip by checking it, unzipping it into a folder named after the
 * resource, and deleting the zip. It returns false if the zip is missing. It also returns false
 * when the MD5 prefix does not match, in which case the zip is deleted. If unzipping throws, a
 * failure is reported, the zip is kept and false is returned. The method is synchronized and
 * static, so installs run one at a time on the class lock.
 */
package com.kwad.components.kwai.resource;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.components.kwai.util.ResourceFileUtils;
import com.kwad.components.kwai.util.ResourceReporter;
import com.kwad.sdk.resource.kwai.ResourceInfo;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.Md5Utils;
import com.kwad.sdk.utils.TemplateUtils;

import java.io.File;

public final class ResourceInstaller {
    public static synchronized boolean install(Context context, ResourceInfo info) {
        String tempZipFilePath = info.zipFilePath;
        File tempZipFile = new File(tempZipFilePath);
        if (!FileUtils.isFileExist(tempZipFile)) {
            return false;
        }
        // An empty or null expected md5 skips the hash check entirely.
        if (!TextUtils.isEmpty(info.md5)) {
            String zipMd5 = Md5Utils.getFileMD5(tempZipFile);
            // Only the first 10 characters of the file's MD5 are compared
            String zipMd5Compare = zipMd5 != null && zipMd5.length() > 10 ? zipMd5.substring(0, 10) : zipMd5;
            if (!TemplateUtils.isEquals(zipMd5Compare, info.md5)) {
                FileUtils.deleteFile(tempZipFile);
                return false;
            }
        }
        ResourceReporter.reportState(info, 2);
        String resourceName = info.resourceName;
        String unzipDirectoryName = ResourceFileUtils.getUnzipDirectory(context);

        String unzipFilePath = null;
        // The target is the unzip directory, a separator and the resource name. If the directory
        // is empty, null is passed to unzip.
        if (!TextUtils.isEmpty(unzipDirectoryName)) {
            unzipFilePath = unzipDirectoryName + File.separator + resourceName;
        }
        try {
            ResourceFileUtils.unzip(context, tempZipFilePath, unzipFilePath);
        } catch (Exception e) {
            e.printStackTrace();
            ResourceReporter.reportFailure(info, 2, e.getMessage());
            return false;
        }
        // The zip is removed only after unzipping succeeds.
        FileUtils.deleteFile(tempZipFile);
        return true;
    }
}
