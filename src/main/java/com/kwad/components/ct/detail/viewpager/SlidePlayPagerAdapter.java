/*
 * Acts as the adapter, the template provider and the template cache for one pager. It keeps no
 * list of its own. Inserted templates go into the pager's mTemplates, and count and pages are read
 * back from that list. Each page is a centred TextView with the template's tube-episode caption.
 */
package com.kwad.components.ct.detail.viewpager;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.kwad.components.ct.api.kwai.kwai.TemplateCacheManager;
import com.kwad.components.ct.api.kwai.kwai.TemplateProvider;
import com.kwad.components.ct.response.model.CtAdTemplate;

import java.util.List;

/** The feed pager's pages, one per template that the scene's cache puts into the pager; a page shows the caption. */
public class SlidePlayPagerAdapter extends PagerAdapter implements TemplateProvider, TemplateCacheManager {
    private final SlidePlayViewPager mPager;

    public SlidePlayPagerAdapter(SlidePlayViewPager pager) {
        mPager = pager;
        // Attaches itself to the pager, so creating the adapter is all the wiring the pager needs.
        pager.setAdapter(this);
    }

    @Override
    public TemplateCacheManager getTemplateCacheManager() {
        return this;
    }

    @Override
    public void insertTemplates(List<CtAdTemplate> templates) {
        // Appends without removing duplicates, so a template inserted twice shows as two pages.
        // ViewPager needs the notify call when the count changes and throws an
        // IllegalStateException otherwise.
        mPager.mTemplates.addAll(templates);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mPager.mTemplates.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key object.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        TextView page = new TextView(container.getContext());
        // ViewPager asks only for positions below getCount, so getTemplateAt does not return null
        // here.
        page.setText(mPager.getTemplateAt(position).photoInfo.tubeEpisode.caption);
        page.setGravity(Gravity.CENTER);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
