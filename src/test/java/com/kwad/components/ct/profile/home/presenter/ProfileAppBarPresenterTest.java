package com.kwad.components.ct.profile.home.presenter;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.kwad.components.ct.profile.home.model.UserProfile;
import com.kwad.components.ct.profile.home.mvp.ProfileHomeCallerContext;
import com.kwad.sdk.R;
import com.kwad.sdk.lib.desigin.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileAppBarPresenterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private int size;

    @Test
    public void profileLoadSetsTheScrollableSizeAfterLayoutUnlessUnbound() {
        assertEquals(400, scrollableSize(1800, true));
        assertEquals(-400, scrollableSize(1000, true));
        assertEquals(0, scrollableSize(1800, false));
    }

    private int scrollableSize(int pagerHeight, boolean idleBeforeUnbind) {
        size = 0;
        KSCoordinatorLayout parent = new KSCoordinatorLayout(activity, null);
        KSAppBarLayout appBar = new KSAppBarLayout(activity, null);
        appBar.setId(R.id.ksad_profile_appbar);
        KSCoordinatorLayout.LayoutParams params = new KSCoordinatorLayout.LayoutParams(-1, 600);
        params.setBehavior(new CustomReboundBehavior() {
            @Override
            public void setScrollableSize(int scrollableSize) {
                size = scrollableSize;
            }
        });
        parent.addView(appBar, params);
        ViewPager pager = new ViewPager(activity);
        parent.addView(pager, new KSCoordinatorLayout.LayoutParams(-1, pagerHeight));
        activity.setContentView(parent, new ViewGroup.LayoutParams(-1, 2000));
        parent.measure(makeMeasureSpec(1000, EXACTLY), makeMeasureSpec(2000, EXACTLY));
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
        return size;
    }
}
