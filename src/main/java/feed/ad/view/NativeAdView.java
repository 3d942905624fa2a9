/*
 * Shows one native feed ad from several ad SDKs. The constructor builds a layout chosen by ad type
 * and caches its container, icon and title views. bindAd then fills the icon and title from an
 * AdResult and registers those views with the SDK object that the result carries. SDK show and
 * click callbacks go through onShowAd and onClickAd, which notify the optional AdEventListener
 * and, when a position id is present, bump AdStatsManager counters and send an EventReporter
 * event. clearContent and removeAdListener reset the view for reuse.
 */
package feed.ad.view;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adsgreat.base.core.AdvanceNative;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.bykv.vk.openvk.TTNtObject;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;
import com.kwad.sdk.api.KsNativeAd;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import support.CsjFeedAdLayout;
import support.ImageLoader;
import support.AdStatsManager;
import support.RoundedCornersTransform;
import support.DrawFeedAdLayout;
import support.KeyDecoder;
import support.EventReporter;
import support.AdResult;
import support.CardFeedAdLayout;
import support.ImageOptions;
import support.NativeAdData;

import resources.app.main.generated.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ad.provider.AdCallbacks;

public class NativeAdView extends LinearLayout {
    /**
     * initView assigns these public view fields once and bindAd reads them; if the layout lacks
     * one of the ids, findViewById leaves that field null.
     */
    public TextView titleView;
    public ImageView iconView;
    public View contentView;
    public RelativeLayout adContainer;
    /**
     * Optional receiver of show, click and error notifications; every use checks it for null
     * first.
     */
    public AdCallbacks.AdEventListener adListener;

    public NativeAdView(Context context, int adType) {
        this(context, null, adType);
    }

    /**
     * This adType only picks the layout built by createAdView; bindAd takes its own type from the
     * AdResult instead.
     */
    public NativeAdView(Context context, AttributeSet attrs, int adType) {
        super(context, attrs, 0);
        initView(context,adType);
    }

    private void reportEvent(Context context,int type,long currentTime,HashMap<String, String> map){
        // Code 40301 counts as a show and 40401 as a click in the stats; any other code is only
        // forwarded to EventReporter.
        if(type == 40301){
            AdStatsManager.getInstance(context).getStats().addShowCount();
        } else if (type == 40401) {
            AdStatsManager.getInstance(context).getStats().addClickCount();
        }
        EventReporter.report(context,type,currentTime,map);
    }



    public void bindAd(Context context,String posId, AdResult adData) {

        // A null result leaves the view untouched. A non-null result must carry native data,
        // because that data is read without a null check.
        if (adData == null)
            return;
        int adType = adData.getAdType();
        String aduuid = adData.getUuid();
        NativeAdData nativeData = adData.getNativeData();
        String iconUrl = nativeData.getIconUrl();
        List<String> imgList = nativeData.getImageList();
        // The icon source is chosen in order: the icon URL, else the first image in the list, else
        // a bundled logo for the ad type. URLs are loaded with rounded corners of radius 20.
        if (TextUtils.isEmpty(iconUrl) && (imgList == null || imgList.isEmpty())) {
            applyIconResource(adType, iconView);
        } else if (!TextUtils.isEmpty(iconUrl)) {
            ImageLoader.with(context).load(iconUrl).apply(ImageOptions.bitmapTransform(new RoundedCornersTransform(20))).into(iconView);
        } else {
            iconUrl = imgList.get(0);
            ImageLoader.with(context).load(iconUrl).apply(ImageOptions.bitmapTransform(new RoundedCornersTransform(20))).into(iconView);
        }

        String title = nativeData.getTitle();
        // An empty title leaves the previous text in place; only clearContent blanks it.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        // The icon and the title form the click-view list handed to the type 0, 1, 4 and 7
        // registrations below.
        List<View> vs = new ArrayList<>();
        vs.add(iconView);
        vs.add(titleView);

        //根据不同广告类型注册不同的事件
        if (adType == 0) {
            TTNtObject ttNativeAd = (TTNtObject) nativeData.getNativeAd();
            List<View> creativeViews = new ArrayList<>();
            creativeViews.add(iconView);
            creativeViews.add(titleView);
            // Clicks are reported only through onCreativeClick, because onClicked is left empty;
            // exposure is reported from onShow.
            ttNativeAd.registerViewForInteraction(adContainer, vs, creativeViews, new TTNtObject.AdInteractionListener() {
                @Override
                public void onCreativeClick(View clickView, TTNtObject ad) {
                    onClickAd(posId, adType, aduuid);
                }

                @Override
                public void onShow(TTNtObject ad) {
                    onShowAd(posId, adType, aduuid);
                }

                @Override
                public void onClicked(View view, TTNtObject ttNtObject) {

                }
            });
        } else if (1 == adType) {
            NativeAdContainer container = contentView.findViewById(R.id.native_ad_container);
            NativeUnifiedADData gdtadData = (NativeUnifiedADData) nativeData.getNativeAd();
            // Binds inside the NativeAdContainer found in the layout, with null layout params and
            // the icon and title as click views.
            gdtadData.bindAdToView(getContext(), container, null, vs);
            gdtadData.setNativeAdEventListener(new NativeADEventListener() {
                @Override
                public void onADExposed() {
                    onShowAd(posId, adType, aduuid);
                }

                @Override
                public void onADStatusChanged() {

                }

                @Override
                public void onADError(AdError adError) {
                    // SDK errors reach only the listener, with the SDK's code and message; no
                    // stats or event are recorded for them.
                    if(getAdListener(NativeAdView.this)!=null){
                        getAdListener(NativeAdView.this).onError(adError.getErrorCode(),adError.getErrorMsg());
                    }
                }

                @Override
                public void onADClicked() {
                    onClickAd(posId, adType, aduuid);
                }
            });
        }  else if(2 == adType) {
            NativeResponse nativeResponse = (NativeResponse) nativeData.getNativeAd();
            List<View> vs2 = new ArrayList<>();
            vs2.add(contentView);
            // Here the whole content view serves as both the clickable view and the creative view.
            nativeResponse.registerViewForInteraction(contentView, vs2, vs2, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposureFailed(int i) {

                }

                @Override
                public void onADStatusChanged() {

                }
                @Override
                public void onAdUnionClick() {

                }

                @Override
                public void onADExposed() {
                    onShowAd(posId, adType, aduuid);
                }

                @Override
                public void onAdClick() {
                    onClickAd(posId, adType, aduuid);
                }
            });
            // This click listener notifies the AdEventListener directly, without a stats count or
            // an event; reported clicks come from onAdClick.
            contentView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(getAdListener(NativeAdView.this)!=null){
                        getAdListener(NativeAdView.this).onClick();
                    }
                }
            });
        } else if(4 == adType) {
            KsNativeAd ksNativeAd = (KsNativeAd) nativeData.getNativeAd();
            ksNativeAd.registerViewForInteraction(adContainer, vs, new KsNativeAd.AdInteractionListener() {
                @Override
                public void onDownloadTipsDialogShow() {

                }

                @Override
                public void onDownloadTipsDialogDismiss() {

                }

                @Override
                public void onAdClicked(View clickView, KsNativeAd ad) {
                    onClickAd(posId, adType, aduuid);
                }

                @Override
                public void onAdShow(KsNativeAd ad) {
                    onShowAd(posId, adType, aduuid);
                }
                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                    return false;
                }
            });
        } else if(5 == adType) {
        } else if(6 == adType) {
            // Type 6 reports the show as soon as binding happens, not on an SDK exposure callback.
            onShowAd(posId, adType, aduuid);
            AdvanceNative advanceNative = (AdvanceNative) nativeData.getNativeAd();
            contentView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click area on adContainer is registered only when the content view is
                    // tapped, and each tap registers it again and reports another click.
                    advanceNative.registeADClickArea(adContainer);
                    onClickAd(posId, adType, aduuid);
                }
            });
        } else if(7 == adType) {
            GMNativeAd gmNativeAd = (GMNativeAd) nativeData.getNativeAd();
            List<View> clickViews = new ArrayList<>();
            clickViews.add(iconView);
            clickViews.add(titleView);
            // The binder tells the SDK which layout ids to use: ad_container, ad_title as the
            // description text, and ad_icon.
            GMViewBinder gmViewBinder = new GMViewBinder.Builder(R.id.ad_container)
                    .descriptionTextId(R.id.ad_title)
                    .iconImageId(R.id.ad_icon).build();
            gmNativeAd.registerView(adContainer, vs, clickViews, gmViewBinder);// 将曝光view和点击view信息传递给SDK
            gmNativeAd.setNativeAdListener(new GMNativeAdListener() {
                @Override
                public void onAdClick() {
                    onClickAd(posId, adType, aduuid);
                }

                @Override
                public void onAdShow() {
                   onShowAd(posId, adType, aduuid);
                }
            });
        }
    }

    /**
     * Maps the internal ad type to the code sent in event params: 0 to 5 give 11 to 16, 6 gives
     * 18, 7 gives 21, 9 gives 22, 8 gives 23, and any other value, e.g. 10, gives -1.
     */
    public static int toAdTypeCode(int adType) {
        if (adType == 0) {
            return 11;
        }
        if (1 == adType) {
            return 12;
        }
        if (2 == adType) {
            return 13;
        }
        if (3 == adType) {
            return 14;
        }
        if (4 == adType) {
            return 15;
        }
        if (5 == adType) {
            return 16;
        }
        if (6 == adType) {
            return 18;
        }
        if (7 == adType) {
            return 21;
        }
        if (9 == adType) {
            return 22;
        }
        if (8 == adType) {
            return 23;
        }
        return -1;
    }

    /**
     * Static entry points that let outside code trigger the private show and click paths.
     */
    public static void handleShow(NativeAdView view, String posId, int adType, String uuid) {
        view.onShowAd(posId, adType, uuid);
    }

    public static void handleClick(NativeAdView view, String posId, int adType, String uuid) {
        view.onClickAd(posId, adType, uuid);
    }

    /**
     * The listener is told first, even when there is no position id. Only a non-empty id leads to
     * a 40301 event; e.g. posid p1 with adType 4 sends type code 15 with api type 10 and the uuid.
     */
    private void onShowAd(String posid, int adType, String uuid) {
        if (adListener != null) {
            adListener.onAdShow();
        }
        if (TextUtils.isEmpty(posid)) {
            return;
        }
        HashMap<String, String> hashMap = buildParams(posid, toAdTypeCode(adType), 10, uuid);
        reportEvent(getContext(), 40301, System.currentTimeMillis(), hashMap);
    }

    /**
     * Same flow as onShowAd, but it calls onClick and uses event code 40401, which also bumps the
     * click count.
     */
    private void onClickAd(String posid, int adType, String uuid) {
        if (adListener != null) {
            adListener.onClick();
        }
        if (TextUtils.isEmpty(posid)) {
            return;
        }
        HashMap<String, String> hashMap = buildParams(posid, toAdTypeCode(adType), 10, uuid);
        reportEvent(getContext(), 40401, System.currentTimeMillis(), hashMap);
    }

    /**
     * Sets a fallback logo when no image URL exists. Types 0 and 7 share one logo, while types 6,
     * 8, 9 and unknown types leave the icon untouched.
     */
    private void applyIconResource(int adType, ImageView imageView) {
        if (adType == 0) {
            imageView.setImageResource(R.drawable.ad_logo_csj);
        } else if (1 == adType) {
            imageView.setImageResource(R.drawable.ad_logo_gdt);
        } else if (3 == adType) {
            imageView.setImageResource(R.drawable.ad_logo_source3);
        } else if (4 == adType) {
            imageView.setImageResource(R.drawable.ad_logo_ks);
        } else if (2 == adType) {
            imageView.setImageResource(R.drawable.ad_logo_baidu);
        } else if (5 == adType) {
            imageView.setImageResource(R.drawable.ad_logo_source5);
        } else if (7 == adType) {
            imageView.setImageResource(R.drawable.ad_logo_csj);
        }
    }


    /**
     * Called from the constructor. It creates the child layout and looks up the three views that
     * bindAd, clearContent and setTextColor use.
     */
    public void initView(Context context,int type) {

        contentView = createAdView(context,type);
        addView(contentView);
        adContainer = contentView.findViewById(R.id.ad_container);

        iconView = contentView.findViewById(R.id.ad_icon);
        titleView = contentView.findViewById(R.id.ad_title);
    }


    /**
     * Static accessors for the listener and the container; bindAd's anonymous callbacks use
     * getAdListener to reach this view's listener.
     */
    public static AdCallbacks.AdEventListener getAdListener(NativeAdView view){
        return view.adListener;
    }

    public static RelativeLayout getAdContainer(NativeAdView view){
        return view.adContainer;
    }

    public void setAdListener(AdCallbacks.AdEventListener listener) {
        this.adListener = listener;
    }

    /**
     * Types 1 and 7 get their own layouts; every other type, including unknown ones, gets the card
     * layout.
     */
    private View createAdView(Context context,int adType) {
        View view = null;
        if(1 == adType){
            view = new DrawFeedAdLayout().build(context);
        }else if(7 == adType){
            view = new CsjFeedAdLayout().build(context);
        }else {
            view = new CardFeedAdLayout().build(context);
        }
        return view;
    }

    /**
     * Builds the four event parameters under keys from KeyDecoder: position id, type code, api
     * type and uuid; posid goes through String.valueOf.
     */
    private HashMap<String, String> buildParams(String posid, int adType, int apiType, String uuid) {
        HashMap<String, String> params = new HashMap<>();
        params.put(KeyDecoder.decode(""), String.valueOf(posid));
        params.put(KeyDecoder.decode(""), String.valueOf(adType));
        params.put(KeyDecoder.decode(""), String.valueOf(apiType));
        params.put(KeyDecoder.decode(""), uuid);
        return params;
    }

    /**
     * Blanks the icon and title for reuse, where resource 0 clears the image. The listener is
     * kept; removeAdListener is what drops it.
     */
    public void clearContent() {
        if(iconView!= null){
            iconView.setImageResource(0);
        }
        if(titleView !=null){
            titleView.setText("");
        }
    }
    public void removeAdListener() {
        this.adListener = null;
    }

    /**
     * Takes a color resource id, not a color value, and resolves it through the resources.
     */
    public void setTextColor(int textColor){
        titleView.setTextColor(getResources().getColor(textColor));
    }



}
