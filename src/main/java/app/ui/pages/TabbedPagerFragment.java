/*
 * Shows a screen with two fixed pages, a FirstTabFragment and a SecondTabFragment, in a ViewPager2
 * driven by a MagicIndicator tab strip. Once the binding exists, initData builds the two tab
 * titles and setupTabs wires the pager adapter, the tab navigator and a page-change callback. A
 * tab click switches the page, and the callback keeps the indicator in step with the pager.
 * Swiping is turned off, so in this code tab clicks are the only way the page changes. The status
 * bar is styled through ImmersionBar against the title view.
 */
package app.ui.pages;

import android.act.projects.ctsaper.R;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import widgets.pager.adapter.fragment.state.list.PageFragmentAdapter;

import com.gyf.immersionbar.ImmersionBar;

import cui.ColorResolver;
import cui.DensityUtil;
import cui.NavigatorAdapter;
import cui.ScreenUnits;
import cui.StringCipher;
import cui.TabIndicator;
import cui.TabTitleView;

import app.databinding.layouts.TabPagerBinding;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import framework.mvvm.ui.base.fragment.BaseViewModelFragment;

import secondtab.feature.ui.fragment.SecondTabFragment;

import firsttab.feature.ui.fragment.FirstTabFragment;

import indicators.title.view.scale.widget.ScaleTitleView;

public class TabbedPagerFragment extends BaseViewModelFragment<TabPagerBinding, TabbedPagerViewModel>{
    private static String TAG = TabbedPagerFragment.class.getSimpleName();
    /**
     * Assigned in setupTabs and read later by each tab's click listener; it stays null until
     * onBindingCreated has run.
     */
    private ViewPager2 viewPager;
    private PageFragmentAdapter pagerAdapter;
    private FirstTabFragment firstPage;
    private SecondTabFragment secondPage;

    /**
     * Arguments are attached only when non-null, so newInstance(null) leaves getArguments()
     * returning null.
     */
    public static TabbedPagerFragment newInstance(Bundle args){
        TabbedPagerFragment fragment = new TabbedPagerFragment();
        if(args!=null){
            fragment.setArguments(args);
        }
        return fragment;
    }

    /**
     * titles must hold one entry per page. The navigator creates titles.size() tabs while the
     * adapter always holds two fragments, and a tab's index is used directly as the page index on
     * click.
     */
    private void setupTabs(List<String> titles){
        List<Fragment> fragments = new ArrayList<>();
        firstPage = FirstTabFragment.newInstance(null);
        secondPage= SecondTabFragment.newInstance(null);
        fragments.add(firstPage);
        fragments.add(secondPage);
        // Each call creates new page fragments and a new adapter, replacing the earlier firstPage
        // and secondPage references.
        pagerAdapter = new PageFragmentAdapter(getActivity(), fragments);

        viewPager = getBinding().viewPager;
        viewPager.setAdapter(pagerAdapter);
        // With swiping disabled, the setCurrentItem call in the tab click handler is what moves
        // between pages.
        viewPager.setUserInputEnabled(false);

        MagicIndicator magicIndicator = getBinding().magicIndicator;
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new NavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public TabIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY keeps the line at the fixed 22dp width set below instead of
                // following the title width. The offset, corner radius and height are dp values
                // converted for this context's density.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(DensityUtil.dipToPx(context, 4.0));
                // Uses a single colour parsed from a decoded string. Color.parseColor throws
                // IllegalArgumentException if that text is not a colour format it accepts.
                indicator.setColors(new Integer[]{Color.parseColor(StringCipher.decode("TAl2WF4Heg=="))});
                indicator.setLineWidth(ScreenUnits.dpToPx(22.0F));
                indicator.setRoundRadius(DensityUtil.dipToPx(context, 2.0));
                indicator.setLineHeight(DensityUtil.dipToPx(context, 3.0));
                return indicator;
            }

            @Override
            public TabTitleView getTitleView(Context context, int index) {

                ScaleTitleView titleView = new ScaleTitleView(context);
                titleView.setText(titles.get(index));
                titleView.setTextSize(17);
                titleView.setMinScale(0.88f);
                // Normal and selected colours are resolved from colour resources; text size 17 and
                // min scale 0.88 are passed to ScaleTitleView as they are.
                titleView.setNormalColor(ColorResolver.getColor(R.color.color_5B6066));
                titleView.setSelectedColor(ColorResolver.getColor(R.color.color_303235));
                titleView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // index is captured per tab, so tab 0 opens firstPage and tab 1 opens
                        // secondPage. The indicator is told directly here and again through the
                        // page callback below.
                        viewPager.setCurrentItem(index);
                        magicIndicator.onPageSelected(index);
                    }
                });
                return titleView;
            }
        });
        // Adjust mode spreads the tabs evenly across the strip's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Forwards each ViewPager2 scroll-state, scroll and selection event to the indicator, so
        // its line tracks the page transition started by a tab click.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                magicIndicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                magicIndicator.onPageSelected(position);
            }
        });
    }

    /**
     * Order matters: the first title labels FirstTabFragment and the second labels
     * SecondTabFragment, because setupTabs indexes both lists together.
     */
    private void initData() {
        List<String> titles = new ArrayList<>();
        titles.add(StringCipher.decode("isWYie+xqsyxqIqI"));
        titles.add(StringCipher.decode("ivKZhvyz"));
        setupTabs(titles);
    }

    @Override
    public void initImmersionBar(@NonNull ImmersionBar immersionBar) {
        super.initImmersionBar(immersionBar);
        // titleBar offsets the title view by the status bar height so it sits below the bar, and
        // the dark font keeps status icons readable on a light background.
        immersionBar.titleBar(getBinding().titleView).statusBarDarkFont(true).init();
    }

    @Override
    public void onBindingCreated(@NonNull TabPagerBinding viewBinding) {
        // Setup runs after the base class has handled the binding, because setupTabs reads the
        // pager, indicator and title through getBinding().
        super.onBindingCreated(viewBinding);
        initData();

    }

    public void prepare() {
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }
}
