package support;

import java.util.List;

/** The content of a native ad: title, icon and image URLs, and the SDK's ad object. */
public class NativeAdData {
    private final String title;
    private final String iconUrl;
    private final List<String> imageList;
    private final Object nativeAd;

    public NativeAdData(String title, String iconUrl, List<String> imageList, Object nativeAd) {
        this.title = title;
        this.iconUrl = iconUrl;
        this.imageList = imageList;
        this.nativeAd = nativeAd;
    }

    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public Object getNativeAd() {
        return nativeAd;
    }
}
