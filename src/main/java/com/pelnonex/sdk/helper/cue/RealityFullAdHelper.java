package com.pelnonex.sdk.helper.cue;

import com.animation.manager.core.config.PelnoNexManager;

/** The full-screen ad of the reality screen: AdHelper with the reality unit id. */
public class RealityFullAdHelper extends AdHelper {
    private static final RealityFullAdHelper INSTANCE = new RealityFullAdHelper();

    public static RealityFullAdHelper getInstance() {
        return INSTANCE;
    }

    @Override
    protected String unitId() {
        return PelnoNexManager.getInstance().getRealityFullVideoAdUnitId();
    }
}
