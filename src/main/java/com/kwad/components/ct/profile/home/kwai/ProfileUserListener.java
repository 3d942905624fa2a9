package com.kwad.components.ct.profile.home.kwai;

import com.kwad.components.ct.profile.home.model.UserProfile;

/** Told when the profile page's user profile has loaded. */
public interface ProfileUserListener {
    void onUserProfileLoaded(UserProfile profile);
}
