// Stand-in for the app's copy of MagicIndicator's CommonNavigator: lays the adapter's
// titles in a row with the indicator over them and hands them scroll and selection.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cui.NavigatorAdapter;
import cui.TabIndicator;
import cui.TabTitleView;

/**
 * Keeps the title views in a LinearLayout with the adapter's indicator stacked over it.
 * onAttachToMagicIndicator rebuilds both from the adapter and adjust mode set before it, then
 * reapplies the remembered selection. Each layout pass sends the titles' left and right edges to
 * the indicator. On a scroll, the title at position gets 1 - offset, the next title gets offset
 * and every other title gets 0.
 */
public class CommonNavigator extends FrameLayout {
    private final LinearLayout titles;
    private NavigatorAdapter adapter;
    private TabIndicator indicator;
    private boolean adjustMode;
    private int selected;

    public CommonNavigator(Context context) {
        super(context);
        titles = new LinearLayout(context);
        addView(titles, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(NavigatorAdapter adapter) {
        this.adapter = adapter;
    }

    /** On: the titles share the width evenly; off: each is as wide as its text. */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    /** Builds the titles and the indicator from the adapter. */
    public void onAttachToMagicIndicator() {
        titles.removeAllViews();
        if (indicator != null) {
            removeView((View) indicator);
        }
        Context context = getContext();
        for (int i = 0; i < adapter.getCount(); i++) {
            LinearLayout.LayoutParams params = adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            titles.addView((View) adapter.getTitleView(context, i), params);
        }
        indicator = adapter.getIndicator(context);
        addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        onPageSelected(selected);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int count = titles.getChildCount();
        int[] lefts = new int[count];
        int[] rights = new int[count];
        for (int i = 0; i < count; i++) {
            lefts[i] = titles.getChildAt(i).getLeft();
            rights[i] = titles.getChildAt(i).getRight();
        }
        if (indicator != null) {
            indicator.onTitleBounds(lefts, rights);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        for (int i = 0; i < titles.getChildCount(); i++) {
            float fraction = i == position ? 1f - positionOffset : i == position + 1 ? positionOffset : 0f;
            ((TabTitleView) titles.getChildAt(i)).onScrolled(fraction);
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        selected = position;
        for (int i = 0; i < titles.getChildCount(); i++) {
            ((TabTitleView) titles.getChildAt(i)).onSelected(i == position);
        }
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
    }

    /** Once the pager settles, the selected title is shown fully selected. */
    public void onPageScrollStateChanged(int state) {
        if (state == 0) {
            onPageSelected(selected);
        }
    }
}
