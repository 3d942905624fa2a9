/*
 * Gives the app bar a rebound behaviour, puts the pager into the caller context and binds
 * ProfileAppBarPresenter. It then loads the profile and passes it to each listener in
 * mUserProfileListeners. Presenters are bound before the load starts, so listeners they register
 * while binding are in place when the profile arrives.
 */
package com.kwad.components.ct.profile.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.kwad.components.ct.profile.home.kwai.ProfileUserListener;
import com.kwad.components.ct.profile.home.model.UserProfile;
import com.kwad.components.ct.profile.home.mvp.ProfileHomeCallerContext;
import com.kwad.components.ct.profile.home.presenter.ProfileAppBarPresenter;
import com.kwad.components.ct.request.ContentServer;
import com.kwad.sdk.R;
import com.kwad.sdk.lib.desigin.CustomReboundBehavior;
import com.kwad.sdk.lib.desigin.KSCoordinatorLayout;
import com.kwad.sdk.mvp.PresenterFragment;

import java.util.ArrayList;

/** The profile home page: an app bar that scrolls away over the profile's pager, sized once the profile loads. */
public class ProfileHomeFragment extends PresenterFragment {
    private final ProfileHomeCallerContext mCallerContext = new ProfileHomeCallerContext();

    public ProfileHomeFragment() {
        super(R.layout.ksad_profile_home_page);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        ((KSCoordinatorLayout.LayoutParams) view.findViewById(R.id.ksad_profile_appbar).getLayoutParams())
                .setBehavior(new CustomReboundBehavior());
        // Set before bindPresenters so presenters find the pager while binding.
        mCallerContext.mProfileViewPager = view.findViewById(R.id.ksad_profile_view_pager);
        bindPresenters(mCallerContext, new ProfileAppBarPresenter());
        ContentServer.loadProfile(new ContentServer.Callback<UserProfile>() {
            @Override
            public void onLoaded(UserProfile profile, boolean hasMore) {
                // Loops over a copy so a listener can unregister itself while it is being called.
                for (ProfileUserListener listener : new ArrayList<>(mCallerContext.mUserProfileListeners)) {
                    listener.onUserProfileLoaded(profile);
                }
            }

            // Errors are ignored: listeners are not called, and the page stays as it was before
            // the load.
            @Override
            public void onError(int errorCode, String errorMsg) {
            }
        });
    }
}
