package com.kwad.components.ct.home;

import com.kwad.components.ct.detail.DetailCallerContext;
import com.kwad.components.ct.detail.viewpager.SlidePlayViewPager;

/** What the home page hands its presenters. */
public class HomeCallerContext {
    public SlidePlayViewPager mViewPager;
    public DetailCallerContext mDetailContext;
}
