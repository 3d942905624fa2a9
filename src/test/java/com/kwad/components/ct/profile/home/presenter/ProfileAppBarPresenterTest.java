package com.kwad.components.ct.profile.home.presenter;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.kwad.components.ct.profile.home.model.UserProfile;
import com.kwad.components.ct.profile.home.mvp.ProfileHomeCallerContext;
import com.kwad.sdk.R;
import com.kwad.sdk.lib.desigin.CustomReboundBehavior;
import com.kwad.sdk.lib.desigin.KSAppBarLayout;
import com.kwad.sdk.lib.desigin.KSCoordinatorLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileAppBarPresenterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final int[] size = {Integer.MIN_VALUE};

    @Test
    public void profileLoadSetsTheScrollableSizeFromTheLaidOutHeights() {
        assertEquals(400, scrollableSize(1800, true));
        assertEquals(-400, scrollableSize(1000, true));
    }

    @Test
    public void unbindDropsThePendingUpdate() {
        assertEquals(Integer.MIN_VALUE, scrollableSize(1800, false));
    }

    private int scrollableSize(int pagerHeight, boolean idleBeforeUnbind) {
        KSCoordinatorLayout parent = new KSCoordinatorLayout(activity, null);
        KSAppBarLayout appBar = new KSAppBarLayout(activity, null);
        appBar.setId(R.id.ksad_profile_appbar);
        KSCoordinatorLayout.LayoutParams params = new KSCoordinatorLayout.LayoutParams(MATCH_PARENT, 600);
        params.setBehavior(new CustomReboundBehavior() {
            @Override
            public void setScrollableSize(int scrollableSize) {
                size[0] = scrollableSize;
            }
        });
        parent.addView(appBar, params);
        ViewPager pager = new ViewPager(activity);
        parent.addView(pager, new KSCoordinatorLayout.LayoutParams(MATCH_PARENT, pagerHeight));
        activity.setContentView(parent, new ViewGroup.LayoutParams(MATCH_PARENT, 2000));
        parent.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 1000, 2000);

        ProfileHomeCallerContext context = new ProfileHomeCallerContext();
        context.mProfileViewPager = pager;
        ProfileAppBarPresenter presenter = new ProfileAppBarPresenter();
        presenter.create(parent);
        presenter.bind(context);
        context.mUserProfileListeners.get(0).onUserProfileLoaded(new UserProfile());
        if (idleBeforeUnbind) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        presenter.unbind();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(context.mUserProfileListeners.isEmpty());
        return size[0];
    }
}
