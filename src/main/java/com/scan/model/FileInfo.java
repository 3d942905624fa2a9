package com.scan.model;

/** A file found by the junk scan. */
public class FileInfo {
    private final String path;
    private final long size;

    public FileInfo(String path, long size) {
        this.path = path;
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }
}
