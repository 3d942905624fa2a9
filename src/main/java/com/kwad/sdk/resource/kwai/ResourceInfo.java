package com.kwad.sdk.resource.kwai;

/**
 * A downloaded resource package: its zip, the zip's MD5 prefix and the name it unzips under.
 */
public class ResourceInfo {
    public String zipFilePath;
    public String md5;
    public String resourceName;
}
