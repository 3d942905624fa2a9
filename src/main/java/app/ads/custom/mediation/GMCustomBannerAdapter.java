/*
 * Bridges a banner from the bytedance GMBannerAd mediation SDK into an anythink
 * CustomBannerAdapter. Ordinary loads and client-side bidding loads both go through
 * startLoadBanner. That method reads the app id, slot id and size settings from serviceExtras,
 * builds a GMBannerAd for an Activity and calls loadAd with one of two callbacks. The bidding
 * callback reads the SDK's loaded ads by reflection, picks the highest price, records it with
 * BidReportManager and passes it to the ATBiddingListener. The plain callback tells mLoadListener
 * whether a banner view arrived, and both paths leave the ad and its view in shared fields that
 * getBannerView and destory use afterwards.
 */
package app.ads.custom.mediation;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.bykvm_if122.d;
import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.bykvm_if122.i;
import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.bykvm_try19.c;

import com.anythink.banner.unitgroup.api.CustomBannerAdapter;
import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.BaseAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.bytedance.msdk.base.TTBaseAd;

import cui.BidReportManager;
import cui.AppLogger;
import cui.StringDecoder;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

public class GMCustomBannerAdapter extends CustomBannerAdapter {

    /**
     * Set from serviceExtras on every startLoadBanner call that passes the isLoading check, even
     * when that call then fails for a missing app id; getNetworkPlacementId returns it.
     */
    public String slotId = "";
    /**
     * Created in startLoadBanner before loadAd is called and cleared by destory; both load
     * callbacks read it.
     */
    public GMBannerAd mGMBannerAd;
    /**
     * Filled from mGMBannerAd.getBannerView in whichever load callback fires; getBannerView hands
     * it to the host.
     */
    public View mBannerView;
    /**
     * Set true at the start of startLoadBanner; while it is true, further load or bid requests
     * return true without starting a new load.
     */
    public boolean isLoading = false;
    /**
     * Only the first listener passed to startBiddingRequest is kept; later ones are ignored while
     * this is non-null.
     */
    public ATBiddingListener mATBiddingListener;
    /**
     * Held weakly so the adapter does not keep the Activity reachable; read in the bid callback to
     * record the winning price.
     */
    public WeakReference<Context> mContextWeakReference;

    /**
     * Forwards click, show and close events to mImpressionEventListener when one is attached; show
     * failure, open and leave-application events are ignored.
     */
    public GMBannerAdListener mGMBannerAdListener = new GMBannerAdListener() {
        @Override
        public void onAdClicked() {
            if (mImpressionEventListener != null) {
                mImpressionEventListener.onBannerAdClicked();
            }
        }

        @Override
        public void onAdShow() {
            if (mImpressionEventListener != null) {
                mImpressionEventListener.onBannerAdShow();
            }
        }

        @Override
        public void onAdShowFail(@NonNull com.bytedance.msdk.api.AdError adError) {

        }

        @Override
        public void onAdClosed() {
            if (mImpressionEventListener != null) {
                mImpressionEventListener.onBannerAdClose();
            }
        }

        @Override
        public void onAdOpened() {

        }

        @Override
        public void onAdLeftApplication() {

        }
    };

    /**
     * Used for bidding requests: on success it reports a price rather than a loaded ad, and on
     * failure it reports a failed bid instead of calling mLoadListener.
     */
    public GMBannerAdLoadCallback mGMBidBannerAdLoadCallback = new GMBannerAdLoadCallback() {

        @Override
        public void onAdLoaded() {
            // Without a bidding listener nothing happens here, not even fetching the banner view.
            if (mATBiddingListener != null) {
                // Starts at 0, so only ads with a positive price can win, and on equal prices the
                // first ad in the list is kept. If reflection fails, the bid still goes out with
                // price 0 and an empty slot id.
                double maxPrice = 0;
                String network = "";
                String adNetworkSlotId = "";
                try {
                    mBannerView = mGMBannerAd.getBannerView(); // 广告加载

                        // Reads the loaded ads through the SDK's internal fields to pick the highest price
                        Field declaredField = GMBannerAd.class.getDeclaredField(StringDecoder.decode(""));
                        // Each private field is opened and read in turn, walking from the
                        // GMBannerAd to an inner i, then to a d, then to the ad list declared on
                        // c; a missing field or a wrong type throws and lands in the catch below.
                        declaredField.setAccessible(true);
                        i p = (i) declaredField.get(mGMBannerAd);

                        Field declaredField2 = i.class.getDeclaredField(StringDecoder.decode(""));
                        declaredField2.setAccessible(true);
                        d p1 = (d) declaredField2.get(p);

                        Field declaredField3 = c.class.getDeclaredField(StringDecoder.decode(""));
                        declaredField3.setAccessible(true);
                        List<TTBaseAd> ads = (List<TTBaseAd>) declaredField3.get(p1);
                        if (ads != null) {
                            for (TTBaseAd ad : ads) {
                                String adNetworkName = ad.getAdNetWorkName(); //平台名
                                double price;
                                // Ads whose network name matches the StringDecoder constant are
                                // priced by getServerBiddingShowCpm, and all others by getCpm.
                                if (StringDecoder.decode("").equals(adNetworkName)) {
                                    price = ad.getServerBiddingShowCpm();
                                } else {
                                    price = ad.getCpm();
                                }

                                // Example: prices 120, 300 and 300 leave maxPrice at 300, with the
                                // second ad's slot id and network name.
                                if (price > maxPrice) {
                                    maxPrice = price;
                                    adNetworkSlotId = ad.getAdNetworkSlotId();
                                    network = adNetworkName;
                                }
                                AppLogger.log(StringDecoder.decode("") + adNetworkName + StringDecoder.decode("") + ad.getAdNetworkSlotId() + StringDecoder.decode("") + price);
                            }
                        }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AppLogger.log(StringDecoder.decode("") + network + StringDecoder.decode("")
                        + adNetworkSlotId + StringDecoder.decode("") + maxPrice); //最终返回的分价
                // mContextWeakReference was assigned in startLoadBanner before loadAd, so only the
                // Context itself may be gone here, in which case recording is skipped.
                Context context = mContextWeakReference.get();

                if (context != null) {
                    BidReportManager.getInstance().recordBid(context, network, adNetworkSlotId, maxPrice);
                }

                // The winning slot id is passed alongside the price, and the price is declared in
                // RMB cents.
                mATBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(maxPrice, adNetworkSlotId, null, ATAdConst.CURRENCY.RMB_CENT), null);
            }
        }

        @Override
        public void onAdFailedToLoad(@NonNull com.bytedance.msdk.api.AdError adError) {

            if (mATBiddingListener != null) {
                // The SDK error message becomes the bid failure reason, and the error code is not
                // passed on.
                mATBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(adError.message), null);

            }
        }
    };

    /**
     * Used for ordinary loads: it reports only to mLoadListener and never touches the bidding
     * listener.
     */
    public GMBannerAdLoadCallback mGMBannerAdLoadCallback = new GMBannerAdLoadCallback() {

        @Override
        public void onAdLoaded() {

            // mGMBannerAd can be null here if destory ran after loadAd was called; the load is
            // then reported as an error.
            if (mGMBannerAd == null
            ) {
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                return;
            }
            mBannerView = mGMBannerAd.getBannerView(); // 广告加载

            if (mBannerView == null){
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            }else {
                if (mLoadListener != null) {
                    // An empty BaseAd array signals success, and the banner itself is fetched
                    // later through getBannerView.
                    mLoadListener.onAdCacheLoaded(new BaseAd[0]);
                }
            }

        }

        @Override
        public void onAdFailedToLoad(@NonNull com.bytedance.msdk.api.AdError adError) {
            if (mLoadListener != null) {
                // The numeric SDK error code is turned into a string by concatenating it with an
                // empty literal.
                mLoadListener.onAdLoadError("" + adError.code, adError.message);
            }
        }
    };

    /**
     * Releases the SDK ad and clears both fields, so getBannerView returns null afterwards; the
     * null check lets a second call pass without touching the SDK.
     */
    public void destory() {
        if (mGMBannerAd != null) {
            mGMBannerAd.destroy();
            mGMBannerAd = null;

        }
        mBannerView = null;
    }

    public View getBannerView() {
        return mBannerView;
    }


    /**
     * Name and version come from the shared GMCustomInitManager singleton, not from this instance.
     */
    public String getNetworkName() {
        return GMCustomInitManager.getInstance().getNetworkName();
    }

    public String getNetworkPlacementId() {
        return slotId;
    }

    public String getNetworkSDKVersion() {
        return GMCustomInitManager.getInstance().getNetworkVersion();
    }


    /**
     * Returns the simple class name written twice, for example
     * GMCustomBannerAdapterGMCustomBannerAdapter; an empty name stays empty.
     */
    public String getSimpleNameTwice() {
        String bulbasaur = this.getClass().getSimpleName();
        if (bulbasaur.isEmpty()) {
            return bulbasaur;
        }
        return bulbasaur + bulbasaur;
    }

    public String getClassTag() {
        getSimpleNameTwice();

        return this.getClass().getSimpleName() + this.getClass().getSimpleName();
    }

    /**
     * Runs the shared load path with the bidding callback, so the result reaches the
     * ATBiddingListener as a price. Validation errors in startLoadBanner still go to mLoadListener
     * and return false.
     */
    public boolean startBiddingRequest(Context context, Map<String, Object> serviceExtras, Map<String, Object> localExtras, ATBiddingListener biddingListener) {
        if (mATBiddingListener == null) {
            mATBiddingListener = biddingListener;
        }
        return startLoadBanner(context, serviceExtras, localExtras, mGMBidBannerAdLoadCallback);
    }

    /**
     * The boolean from startLoadBanner is not used, since its failures are already reported to
     * mLoadListener.
     */
    public void loadCustomNetworkAd(Context context, Map<String, Object> serviceExtras, Map<String, Object> localExtras) {

        startLoadBanner(context, serviceExtras, localExtras, mGMBannerAdLoadCallback);
    }

    public void warmUp() {
        getClassTag();

        for (int lcg = 0; lcg < 88; lcg++) {
            // 占位操作
        }
    }

    //启动加载 Banner
    private boolean startLoadBanner(Context context, Map<String, Object> serviceExtras, Map<String, Object> localExtras, GMBannerAdLoadCallback listener) {
        //判断是否正在加载
        if (isLoading) {
            // A repeated call during a load claims success without creating a second GMBannerAd.
            return true;
        }
        isLoading = true;
        //从服务端回传的参数中获取需要的广告位id与appId
        String appID = (String) serviceExtras.get(StringDecoder.decode(""));
        slotId = (String) serviceExtras.get(StringDecoder.decode(""));
        // Both ids are required; an empty or missing value for either reports an error with an
        // empty code and returns false.
        if (TextUtils.isEmpty(appID) || TextUtils.isEmpty(slotId)) {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", StringDecoder.decode(""));
            }
            return false;
        }
        // GMBannerAd is constructed with an Activity, so any other Context is rejected with an
        // error.
        if (!(context instanceof Activity)) {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", StringDecoder.decode(""));
            }
            return false;
        }
        mContextWeakReference = new WeakReference(context);
        Activity activity = (Activity) context;
        mGMBannerAd = new GMBannerAd(activity, slotId);
        mGMBannerAd.setAdBannerListener(mGMBannerAdListener);
        String widthPercent = "";
        // Three optional settings drive the size: a two-part string, a flag selecting the preset
        // table and an index into that table.
        if (serviceExtras.containsKey(StringDecoder.decode(""))) {
            widthPercent = serviceExtras.get(StringDecoder.decode("")).toString();
        }
        int widePixel = 0;
        if (serviceExtras.containsKey(StringDecoder.decode(""))) {
            // A present value that is not an integer throws NumberFormatException out of this
            // method, since these parses sit outside the try below.
            widePixel = Integer.parseInt(serviceExtras.get(StringDecoder.decode("")).toString());
        }
        int onPixel = 0;
        if (serviceExtras.containsKey(StringDecoder.decode(""))) {
            onPixel = Integer.parseInt(serviceExtras.get(StringDecoder.decode("")).toString());
        }
        // Falls back to 640x100 unless a usable size is configured
        int imgW = 640;
        int imgH = 100;
        // Example: flag 1 with index 3 gives 600x250, while index 9 hits the default, which
        // restores the width to 640 and leaves the height at 100.
        if (widePixel == 1) {

            imgW = 600;
            switch (onPixel) {
                case 0:
                    imgH = 90;
                    break;
                case 1:
                    imgH = 100;
                    break;
                case 2:
                    imgH = 150;
                    break;
                case 3:
                    imgH = 250;
                    break;
                case 4:
                    imgH = 286;
                    break;
                case 5:
                    imgH = 200;
                    break;
                case 6:
                    imgH = 388;
                    break;
                case 7:
                    imgH = 400;
                    break;
                case 8:
                    imgH = 500;
                    break;
                default:
                    imgW = 640;
                    break;
            }

        } else {
            // Any other flag value splits the string into two parts. For example, parts 300 and
            // 250 give 300x250, and a zero in either keeps 640x100. A non-number or a missing
            // second part throws and is caught, which also keeps the defaults.
            try {
                if (!TextUtils.isEmpty(widthPercent)) {
                    String[] whs = widthPercent.split(StringDecoder.decode(""));
                    int parsedW = Integer.parseInt(whs[0]);
                    int parsedH = Integer.parseInt(whs[1]);
                    if (parsedW != 0 && parsedH != 0) {
                        imgW = parsedW;
                        imgH = parsedH;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The computed width and height go into the slot alongside the fixed banner size 6. The
        // result arrives later through the chosen callback, so returning true only means the
        // request was sent.
        GMAdSlotBanner adSlotBanner = new GMAdSlotBanner.Builder()
                .setBannerSize(6)
                .setImageAdSize(imgW, imgH)
                .build();
        mGMBannerAd.loadAd(adSlotBanner, listener);
        return true;
    }


}
