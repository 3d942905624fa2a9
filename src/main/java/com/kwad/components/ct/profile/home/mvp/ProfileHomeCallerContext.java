package com.kwad.components.ct.profile.home.mvp;

import androidx.viewpager.widget.ViewPager;

import com.kwad.components.ct.profile.home.kwai.ProfileUserListener;

import java.util.ArrayList;
import java.util.List;

/** What the profile home page hands its presenters. */
public class ProfileHomeCallerContext {
    public ViewPager mProfileViewPager;
    public final List<ProfileUserListener> mUserProfileListeners = new ArrayList<>();
}
