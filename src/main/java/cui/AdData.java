package cui;

import java.util.List;

import support.AdResult;
import support.NativeAdData;

/** A native ad as the loaders fill it; the platform is the ad type the ad views read. */
public class AdData extends AdResult {
    private String posId;
    private int patternType;

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public void setPlatform(int platform) {
        adType = platform;
    }

    public void setPatternType(int patternType) {
        this.patternType = patternType;
    }

    /** Keeps what the ad views show: title, icon, images, the extra text and the SDK's ad. */
    public void setContent(String title, String desc, String extra, String logoUrl, List<String> imgUrls,
                           String buttonText, Object view, int appStatus, Object nativeAd) {
        this.extra = extra;
        nativeData = new NativeAdData(title, logoUrl, imgUrls, nativeAd);
    }
}
