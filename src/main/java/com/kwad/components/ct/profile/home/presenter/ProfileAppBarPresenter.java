/*
 * Keeps the profile app bar's scrollable range in step with the pager's height. onBind takes the
 * pager from the profile context and registers a listener, and when a user profile loads, the
 * updater is posted to the app bar and resizes its rebound behavior. onCreate must run before any
 * profile load, and onUnbind drops both the pending update and the listener.
 */
package com.kwad.components.ct.profile.home.presenter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.kwad.components.ct.profile.home.kwai.ProfileUserListener;
import com.kwad.components.ct.profile.home.model.UserProfile;
import com.kwad.components.ct.profile.home.mvp.ProfileHomePresenter;
import com.kwad.sdk.R;
import com.kwad.sdk.lib.desigin.CustomReboundBehavior;
import com.kwad.sdk.lib.desigin.KSAppBarLayout;
import com.kwad.sdk.lib.desigin.KSCoordinatorLayout;

public final class ProfileAppBarPresenter extends ProfileHomePresenter {

    public ViewPager viewPager;
    public KSAppBarLayout appBarLayout;

    @Override
    public void onBind() {
        super.onBind();

        viewPager = mProfileContext.mProfileViewPager;
        mProfileContext.mUserProfileListeners.add(userProfileListener);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appBarLayout = (KSAppBarLayout) findViewById(R.id.ksad_profile_appbar);
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        // Removing the pending runnable stops it from running against the views after unbind.
        appBarLayout.removeCallbacks(scrollableSizeUpdater);
        mProfileContext.mUserProfileListeners.remove(userProfileListener);
    }

    private ProfileUserListener userProfileListener = new ProfileUserListener() {
        public void onUserProfileLoaded(@NonNull UserProfile profile) {
            // Posting defers the update until after pending layout, so the heights it reads are
            // current.
            appBarLayout.post(scrollableSizeUpdater);
        }
    };

    // 根据 viewPager 当前的高度更新顶部的可滚动范围
    public Runnable scrollableSizeUpdater = new Runnable() {
        @Override
        public void run() {
            final KSCoordinatorLayout.Behavior behavior =
                    ((KSCoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
            if (behavior instanceof CustomReboundBehavior) {
                // The scrollable size is appbar + pager - parent. For example, 600 + 1500 - 1800 =
                // 300, and nothing changes unless the behavior is a CustomReboundBehavior.
                final ViewGroup parent = (ViewGroup) appBarLayout.getParent();
                ((CustomReboundBehavior) behavior).setScrollableSize(
                        appBarLayout.getHeight() + viewPager.getHeight() - parent.getHeight());
            }
        }
    };
}
