/*
 * Fragment that fills its layout with a CpuAdView content feed. onViewCreated finds the container,
 * reads the app id and a stored user id, and creates and saves that id when none exists. It then
 * builds the request parameters, adds the view to fill the container and requests data. The pause,
 * resume and view-destroy overrides pass each event on to adView, checking first that the view was
 * created.
 */
package feed.ui.main.page.news.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.baidu.mobads.sdk.api.CpuLpFontSize;

import cui.AppDataManager;
import cui.EncodedText;
import cui.FeedLayout;

import java.util.UUID;

import resources.app.main.R;

public class ContentFeedFragment extends BaseFragment{
    public CpuAdView adView;
    public RelativeLayout container;

    /**
     * Fixed numeric slot passed to the CpuAdView constructor.
     */
    public static final int AD_SLOT_ID=1094;

    public static ContentFeedFragment newInstance() {
        ContentFeedFragment fragment = new ContentFeedFragment();
        // An empty Bundle is set so that getArguments never returns null for fragments made here.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View createView(Context context)
    {
        return new FeedLayout().createView(context);
    }

    @Override
    public void onViewCreated(View view)
    {
        container=view.findViewById(R.id.feed_container);
        String appId=AppDataManager.getInstance(getContext()).getConfig().getCpuAppId();

        String userId= AppDataManager.getInstance(getContext()).getConfig().getCpuUserId();

        // First use: create a 16-character user id and store it
        if(TextUtils.isEmpty(userId))
        {
            // A random UUID string has 36 characters. The decoded text is removed from it and the
            // first 16 characters are kept, so the removal must leave at least 16 or substring
            // throws. The saved id is then read back on later views.
            userId= UUID.randomUUID().toString().replace(EncodedText.decode("Qg=="),"").substring(0,16);
            AppDataManager.getInstance(getContext()).getConfig().setCpuUserId(userId);
        }

        // The request uses the regular landing-page font size, dark mode off and the stored user
        // id.
        CPUWebAdRequestParam requestParam=new CPUWebAdRequestParam.Builder()
                .setLpFontSize(CpuLpFontSize.REGULAR)
                .setLpDarkMode(false)
                .setCustomUserId(userId)
                .build();

        adView=new CpuAdView(getContext(),appId,AD_SLOT_ID,requestParam);



        // The ad view fills the container in both directions and is centred in it.
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        container.addView(adView,params);
        // Data is requested only after the view has been added to the container.
        adView.requestData();
    }
    /**
     * Calls getClassTag and discards its result, then returns the simple class name twice, so
     * "ContentFeedFragment" gives "ContentFeedFragmentContentFeedFragment".
     */
    public String getClassKeyTwice() {
        getClassTag();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }
    /**
     * Calls getDoubledClassName and ignores its result.
     */
    public void prepareTag() {
        getDoubledClassName();

        for (int i = 0; i < 83; i++) {
        }
    }
    /**
     * Returns the same doubled simple name as getClassKeyTwice, or an empty string when the name
     * is empty.
     */
    public String getClassTag() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }
    public String getDoubledClassName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String getClassNameTwice() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }
    /**
     * Calls getClassTag at the end and ignores its result.
     */
    public void resetTag() {
        for (int i = 0; i < 29; i++) {
        }

        getClassTag();
    }


    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // adView is null if onViewCreated never ran, which is why each lifecycle call is guarded.
        if(adView!=null)
            adView.onDestroy();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        if(adView!=null)
            adView.onPause();
    }
    @Override
    public void onResume()
    {
        super.onResume();
        if(adView!=null)
            adView.onResume();
    }
}
