/*
 * Loads native ads through NativeUnifiedAD and turns each returned NativeUnifiedADData into an
 * AdData for an AdCallbacks.NativeAdListener. loadAd installs a listener and then asks the SDK for
 * adNum ads. For each item the listener maps the pattern type, texts, icon, images and
 * call-to-action text. Pattern codes are translated by toAdPattern through the static
 * convertPatternType. nativeAd is replaced on every load and cleared by release.
 */
package ad.provider;

import android.app.Activity;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import cui.AdData;
import cui.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class QqNativeAdLoader {


    public NativeUnifiedAD nativeAd;

    public static int convertPatternType(QqNativeAdLoader loader, int pattern) {
        return loader.toAdPattern(pattern);
    }

    /**
     * 广告平台类型转换
     */
    private int toAdPattern(int gdtOrCsjPattern) {
        // Maps 1 and 4 to 1, 2 to 4, 3 to 3, and any other value to 0. For example, an SDK pattern
        // of 2 becomes 4.
        switch (gdtOrCsjPattern) {
            case 1:
            case 4:
                return 1;
            case 2:
                return 4;
            case 3:
                return 3;
        }
        return 0;
    }

    public void release() {
        nativeAd = null;
    }

    /**
     * appId is not read here. Each call replaces nativeAd with a new request object.
     */
    public void loadAd(Activity activity, String appId, final String posId, int adNum, final AdCallbacks.NativeAdListener listener) {
        if (nativeAd != null) {
            nativeAd = null;
        }
        NativeADUnifiedListener adListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                // A null or empty result is reported as an error with Integer.MIN_VALUE and an
                // empty message, and no AdData list is delivered.
                if (list == null || list.isEmpty()) {
                    if (listener != null) {
                        listener.onError(Integer.MIN_VALUE, "");
                    }
                    return;
                }
                List<AdData> ads = new ArrayList<>();
                for (NativeUnifiedADData nativeAdData : list) {
                    AdData ad = new AdData();
                    ad.setPosId(posId);
                    // Every item is tagged with platform 1 and with the posId it was requested
                    // for.
                    ad.setPlatform(1);
                    ad.setPatternType(convertPatternType(QqNativeAdLoader.this, nativeAdData.getAdPatternType()));

                    String title = nativeAdData.getTitle();
                    String desc = nativeAdData.getDesc();
                    // App ads get status 2 and all other ads get status 3.
                    int appStatus = nativeAdData.isAppAd() ? 2 : 3;
                    String logoUrl = nativeAdData.getIconUrl();
                    String mainImgUrl = nativeAdData.getImgUrl();
                    List<String> imgUrlList = new ArrayList<>();
                    // This branch tests the raw SDK pattern, not the converted one. Patterns 4 and
                    // 1 use the single main image when it is non-empty, and every other pattern
                    // takes the whole image list, which can leave imgUrlList empty.
                    if (4 == nativeAdData.getAdPatternType()) {
                        if (!TextUtils.isEmpty(mainImgUrl)) {
                            imgUrlList.add(nativeAdData.getImgUrl());
                        }
                    } else if (1 == nativeAdData.getAdPatternType()) {
                        if (!TextUtils.isEmpty(mainImgUrl)) {
                            imgUrlList.add(nativeAdData.getImgUrl());
                        }
                    } else {
                        List<String> imgList = nativeAdData.getImgList();
                        if (imgList != null && !imgList.isEmpty()) {
                            imgUrlList.addAll(imgList);
                        }
                    }
                    String buttonText = nativeAdData.getCTAText();

                    // The third text field is left empty, and the SDK object is kept as the last
                    // argument.
                    ad.setContent(title, desc, "", logoUrl, imgUrlList, buttonText, null, appStatus, nativeAdData);
                    ads.add(ad);
                }
                if (listener != null) {
                    listener.onAdsLoaded(ads);
                }
            }


            @Override
            public void onNoAD(AdError error) {
                // These defaults are reported only when error is null: code Integer.MAX_VALUE and
                // the decoded default message.
                String errorMsg = StringDecoder.decode("ACF+AC50");
                int errorCode = Integer.MAX_VALUE;
                if (error != null) {
                    errorCode = error.getErrorCode();
                    errorMsg = error.getErrorMsg();
                }
                listener.onError(errorCode, errorMsg);
            }
        };
        nativeAd = new NativeUnifiedAD(activity, posId, adListener);
        nativeAd.loadData(adNum);
    }

    public void warmUpData() {
        for (int i = 0; i < 24; i++) {
        }
    }
}
