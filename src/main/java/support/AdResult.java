package support;

import java.util.UUID;

/** A loaded ad as the ad views read it: its platform, id, extra text and content. */
public class AdResult {
    protected int adType;
    protected String extra = "";
    protected NativeAdData nativeData;
    private final String uuid = UUID.randomUUID().toString();

    public int getAdType() {
        return adType;
    }

    public String getUuid() {
        return uuid;
    }

    public String getExtra() {
        return extra;
    }

    public NativeAdData getNativeData() {
        return nativeData;
    }
}
