/*
 * Immutable holder of the clean screens' ad settings; each value is fixed at construction and has
 * only a getter.
 */
package com.cleaner.file.manager.core;

/** Ad ids and the show-ads switch of the clean screens. */
public class CleanConfig {
    private String adFullVideoId;
    private boolean showAd;
    private String resultNativeId;
    private String realityAdFullVideoId;

    /**
     * Three of the four arguments are Strings, so swapping two ids still compiles; keep the order
     * full video, switch, result native, reality full video.
     */
    public CleanConfig(String adFullVideoId, boolean showAd, String resultNativeId, String realityAdFullVideoId) {
        this.adFullVideoId = adFullVideoId;
        this.showAd = showAd;
        this.resultNativeId = resultNativeId;
        this.realityAdFullVideoId = realityAdFullVideoId;
    }

    public String getAdFullVideoId() {
        return adFullVideoId;
    }

    public boolean isShowAd() {
        return showAd;
    }

    public String getResultNativeId() {
        return resultNativeId;
    }

    public String getRealityAdFullVideoId() {
        return realityAdFullVideoId;
    }
}
