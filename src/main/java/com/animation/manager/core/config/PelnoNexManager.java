/*
 * Process-wide singleton through which the caller sets the clean screen's ad unit ids, the
 * show-ads switch, the result fragment and the listener. PelnoNexActivity reads only the listener
 * and the result fragment. Fields are plain, with no synchronization, so they are meant to be set
 * before the screen starts.
 */
package com.animation.manager.core.config;

import androidx.fragment.app.Fragment;

import com.callback.clean.listener.PelnoNexListener;

/** What the clean screen and its ads are configured with. */
public final class PelnoNexManager {
    private static final PelnoNexManager INSTANCE = new PelnoNexManager();
    /**
     * Ad unit id of the full-screen video; it is set and read only through this class.
     */
    private String fullVideoAdUnitId;
    private boolean showAd;
    private String resultNativeUnitId;
    private String realityFullVideoAdUnitId;
    /**
     * One fragment instance shared by all clean screens; each screen adds it only while it is not
     * yet attached.
     */
    private Fragment resultFragment;
    private PelnoNexListener listener;

    private PelnoNexManager() {
    }

    public static PelnoNexManager getInstance() {
        return INSTANCE;
    }

    public void setFullVideoAdUnitId(String id) {
        fullVideoAdUnitId = id;
    }

    public String getFullVideoAdUnitId() {
        return fullVideoAdUnitId;
    }

    public void setShowAd(boolean showAd) {
        this.showAd = showAd;
    }

    public boolean isShowAd() {
        return showAd;
    }

    public void setResultNativeUnitId(String id) {
        resultNativeUnitId = id;
    }

    public void setRealityFullVideoAdUnitId(String id) {
        realityFullVideoAdUnitId = id;
    }

    public String getRealityFullVideoAdUnitId() {
        return realityFullVideoAdUnitId;
    }

    /**
     * Returns this so the call can be chained with other setters on the instance.
     */
    public PelnoNexManager setResultFragment(Fragment fragment) {
        resultFragment = fragment;
        return this;
    }

    public Fragment getResultFragment() {
        return resultFragment;
    }

    public void setListener(PelnoNexListener listener) {
        this.listener = listener;
    }

    /**
     * Null until setListener runs, and the clean screen closes at once when it finds null here.
     */
    public PelnoNexListener getListener() {
        return listener;
    }
}
