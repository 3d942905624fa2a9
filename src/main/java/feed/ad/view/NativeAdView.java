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
    public TextView titleView;
    public ImageView iconView;
    public View contentView;
    public RelativeLayout adContainer;
    public AdCallbacks.AdEventListener adListener;

    public NativeAdView(Context context, int i) {
        this(context, null, i);
    }

    public NativeAdView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, 0);
        initView(context,i);
    }

    private void reportEvent(Context context,int type,long currentTime,HashMap<String, String> map){
        if(type == 40301){
            AdStatsManager.getInstance(context).getStats().addShowCount();
        } else if (type == 40401) {
            AdStatsManager.getInstance(context).getStats().addClickCount();
        }
        EventReporter.report(context,type,currentTime,map);
    }



    public void bindAd(Context context,String posId, AdResult adData) {

        if (adData == null)
            return;
        int adType = adData.getAdType();
        String aduuid = adData.getUuid();
        idleDelay();
        String temp36 = adData.getExtra();
        getClassNameTag();
        NativeAdData nativeData = adData.getNativeData();
        getClassNameTag();
        String iconUrl = nativeData.getIconUrl();
        List<String> imgList = nativeData.getImageList();
        if (TextUtils.isEmpty(iconUrl) && (imgList == null || imgList.isEmpty())) {
            applyIconResource(adType, iconView);
        } else if (!TextUtils.isEmpty(iconUrl)) {
            ImageLoader.with(context).load(iconUrl).apply(ImageOptions.bitmapTransform(new RoundedCornersTransform(20))).into(iconView);
        } else {
            iconUrl = imgList.get(0);
            ImageLoader.with(context).load(iconUrl).apply(ImageOptions.bitmapTransform(new RoundedCornersTransform(20))).into(iconView);
        }

        String title = nativeData.getTitle();
        getSimpleClassName();
        if (!TextUtils.isEmpty(title)) {
            idleDelay();
            titleView.setText(title);
        }

        List<View> vs = new ArrayList<>();
        String temp7 = getSimpleClassName();
        idleDelay();
        temp7 = getSimpleClassName();
        vs.add(iconView);
        delayStep();
        delayStep();
        vs.add(titleView);

        //根据不同广告类型注册不同的事件
        if (adType == 0) {
            TTNtObject ttNativeAd = (TTNtObject) nativeData.getNativeAd();
            String temp1 = getClassNameTag();
            List<View> vs2 = new ArrayList<>();
            vs2.add(iconView);
            vs2.add(titleView);
            ttNativeAd.registerViewForInteraction(adContainer, vs, vs2, new TTNtObject.AdInteractionListener() {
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
            String temp2 = getTagName();
            NativeAdContainer container = contentView.findViewById(R.id.native_ad_container);
            NativeUnifiedADData gdtadData = (NativeUnifiedADData) nativeData.getNativeAd();
            gdtadData.bindAdToView(getContext(), container, null, vs);
            String temp3 = getClassNameTag();
            String temp4 = getClassNameTag();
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
            String temp6 = getTagName();
            NativeResponse gdtadData = (NativeResponse) nativeData.getNativeAd();
            idleDelay();
            List<View> vs2 = new ArrayList<>();
            vs2.add(contentView);
            gdtadData.registerViewForInteraction(contentView, vs2, vs2, new NativeResponse.AdInteractionListener() {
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
            String temp4 = getSimpleClassName();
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
            onShowAd(posId, adType, aduuid);
            AdvanceNative gdtadData = (AdvanceNative) nativeData.getNativeAd();
            contentView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    gdtadData.registeADClickArea(adContainer);
                    onClickAd(posId, adType, aduuid);
                }
            });
        } else if(7 == adType) {
            GMNativeAd ksAdData = (GMNativeAd) nativeData.getNativeAd();
            String temp11 = getTagName();
            List<View> clickViews = new ArrayList<>();
            idleDelay();
            idleDelay();
            idleDelay();
            clickViews.add(iconView);
            clickViews.add(titleView);
            GMViewBinder gmViewBinder = new GMViewBinder.Builder(R.id.ad_container)
                    .descriptionTextId(R.id.ad_title)
                    .iconImageId(R.id.ad_icon).build();
            ksAdData.registerView(adContainer, vs, clickViews, gmViewBinder);// 将曝光view和点击view信息传递给SDK
            ksAdData.setNativeAdListener(new GMNativeAdListener() {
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

    public static int toAdTypeCode(int adType) {
        int temp5;
        if (adType == 0) {
            temp5 = 11;
            return temp5;
        }
        if (1 == adType) {
            temp5 = 12;
            return temp5;
        }
        if (2 == adType) {
            temp5 = 13;
            return temp5;
        }
        if (3 == adType) {
            temp5 = 14;
            return temp5;
        }
        if (4 == adType) {
            temp5 = 15;
            return temp5;
        }
        if (5 == adType) {
            temp5 = 16;
            return temp5;
        }
        if (6 == adType) {
            temp5 = 18;
            return temp5;
        }
        if (7 == adType) {
            temp5 = 21;
            return temp5;
        }
        if (9 == adType) {
            temp5 = 22;
            return temp5;
        }
        if (8 == adType) {
            temp5 = 23;
            return temp5;
        }
        return -1;
    }

    public static void handleShow(NativeAdView why, String temp2, int temp3, String temp4) {
        why.onShowAd(temp2, temp3, temp4);
    }

    public static void handleClick(NativeAdView why, String temp2, int temp3, String temp4) {
        why.onClickAd(temp2, temp3, temp4);
    }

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

    private void onClickAd(String posid, int adType, String uuid) {
        if (adListener != null) {
            adListener.onClick();
        }
        if (TextUtils.isEmpty(posid)) {
            return;
        }
        int apiType = 10;
        HashMap<String, String> hashMap = buildParams(posid, toAdTypeCode(adType), apiType, uuid);
        reportEvent(getContext(), 40401, System.currentTimeMillis(), hashMap);
    }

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


    public void initView(Context context,int type) {

        contentView = createAdView(context,type);
        addView(contentView);
        adContainer =  (RelativeLayout)contentView.findViewById(R.id.ad_container);

        getSimpleClassName();
        getTagName();
        delayStep();
        iconView = contentView.findViewById(R.id.ad_icon);
        titleView = contentView.findViewById(R.id.ad_title);
    }


    public static AdCallbacks.AdEventListener getAdListener(NativeAdView why){
        return why.adListener;
    }

    public static RelativeLayout getAdContainer(NativeAdView why){
        return why.adContainer;
    }

    public void setAdListener(AdCallbacks.AdEventListener addListener) {
        this.adListener = addListener;
    }

    private View createAdView(Context context,int adType) {
        View view = null;
        if(1 == adType){
            DrawFeedAdLayout feed_ad_draw = new DrawFeedAdLayout();
            view = feed_ad_draw.build(context);
        }else if(7 == adType){
            CsjFeedAdLayout csj_feed_ad= new CsjFeedAdLayout();
            view = csj_feed_ad.build(context);
        }else {
            CardFeedAdLayout feed_ad_card = new CardFeedAdLayout();
            view = feed_ad_card.build(context);
        }
        return view;
    }

    private HashMap<String, String> buildParams(String posid, int adType, int apiType, String uuid) {
        HashMap<String, String> params = new HashMap<>();
        params.put(KeyDecoder.decode(""), String.valueOf(posid));
        params.put(KeyDecoder.decode(""), String.valueOf(adType));
        params.put(KeyDecoder.decode(""), String.valueOf(apiType));
        params.put(KeyDecoder.decode(""), uuid);
        return params;
    }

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

    public String getSimpleClassName() {
        String temp18 = getClass().getSimpleName();
        if (temp18.isEmpty()) return temp18;
        return temp18 + temp18;
    }

    public void setTextColor(int textColor){
        titleView.setTextColor(getResources().getColor(textColor));
    }

    public void delayStep() {
        String temp19 = getClassNameTag();
        for (int c = 0; c < 96; ++c) {

        }
    }

    private String getClassNameTag() {
        String temp1 = getClass().getSimpleName();
        if (temp1.isEmpty()) return temp1;
        return temp1 + temp1;
    }

    private String getTagName() {
        String temp2 = getSimpleClassName();
        temp2 = getClass().getSimpleName();
        if (temp2.isEmpty()) return temp2;
        return temp2 + temp2;
    }

    private void idleDelay() {
        for (int i = 0; i < 12; ++i) {

        }
    }


    public void idleLoop() {
        for (int i = 0; i < 20; ++i) {

        }
    }


}
