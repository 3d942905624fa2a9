package com.kwad.components.ct.profile.home.model;

/** A user's profile as the profile page loads it. */
public class UserProfile {
}
