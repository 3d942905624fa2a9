package com.scan.model;

/** The junk kinds the scan knows, by file name. */
public final class FileType {
    public static final int APK = 1;
    public static final int LOG = 2;
    public static final int TMP = 3;
    public static final int[] ALL_TYPE = {APK, LOG, TMP};

    private FileType() {
    }

    /** Whether a file of this name is junk of this type. */
    public static boolean matches(int type, String name) {
        String lower = name.toLowerCase(java.util.Locale.ROOT);
        switch (type) {
            case APK:
                return lower.endsWith(".apk");
            case LOG:
                return lower.endsWith(".log");
            case TMP:
                return lower.endsWith(".tmp");
            default:
                return false;
        }
    }
}
