// Stand-in for the AdsGreat SDK's native ad; its caller reports shows and clicks itself.
package com.adsgreat.base.core;

import android.view.ViewGroup;

public class AdvanceNative {
    public void registeADClickArea(ViewGroup clickArea) {
    }
}
