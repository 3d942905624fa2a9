/*
 * Measures how far the profile app bar can collapse once a served profile has loaded, by asking
 * its coordinator parent to pre-scroll a very large distance and reading the vertical amount
 * consumed. It expects 160 pixels normally and 0 when the page is removed after only one
 * main-looper task has run.
 */
package com.kwad.components.ct.profile.home.presenter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.kwad.components.ct.profile.home.ProfileHomeFragment;
import com.kwad.components.ct.profile.home.model.UserProfile;
import com.kwad.components.ct.request.ContentServer;
import com.kwad.sdk.R;
import com.kwad.sdk.lib.desigin.KSCoordinatorLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileAppBarPresenterTest {
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @Test
    public void loadedProfileSetsTheScrollableSizeAfterLayoutUnlessThePageClosedFirst() {
        assertEquals(160, scrollableSize(false));
        assertEquals(0, scrollableSize(true));
    }

    private int scrollableSize(boolean closeBeforeLayout) {
        ContentServer.serveProfile(new UserProfile());
        ProfileHomeFragment page = new ProfileHomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        View appBar = page.requireView().findViewById(R.id.ksad_profile_appbar);
        if (closeBeforeLayout) {
            // Running a single task lets startup begin while later posted work stays queued for
            // the idle that follows the removal.
            shadowOf(Looper.getMainLooper()).runOneTask();
            activity.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // A dy of 100000 is far beyond any collapse range, so consumed[1], the vertical axis,
        // reports the whole range the bar absorbs.
        int[] consumed = new int[2];
        ((KSCoordinatorLayout) appBar.getParent()).onNestedPreScroll(appBar, 0, 100000, consumed);
        return consumed[1];
    }
}
