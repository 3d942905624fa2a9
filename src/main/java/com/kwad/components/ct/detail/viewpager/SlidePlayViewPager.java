package com.kwad.components.ct.detail.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.kwad.components.ct.response.model.CtAdTemplate;

import java.util.ArrayList;
import java.util.List;

/** A feed pager over templates, one page each. */
public class SlidePlayViewPager extends ViewPager {
    protected final List<CtAdTemplate> mTemplates = new ArrayList<>();

    public SlidePlayViewPager(Context context) {
        super(context);
    }

    public SlidePlayViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CtAdTemplate getTemplateAt(int position) {
        return position >= 0 && position < mTemplates.size() ? mTemplates.get(position) : null;
    }

    public CtAdTemplate getCurrentData() {
        return getTemplateAt(getCurrentItem());
    }

    /** Moves to the template's page; the source tells who asked and does not change the move. */
    public void selectTemplate(CtAdTemplate template, int source, boolean smoothScroll) {
        int position = mTemplates.indexOf(template);
        if (position >= 0) {
            setCurrentItem(position, smoothScroll);
        }
    }
}
