// Stand-in for the GroMore SDK's entry point: its version only.
package com.bytedance.msdk.api.v2;

public final class GMMediationAdSdk {
    private GMMediationAdSdk() {
    }

    public static String getSdkVersion() {
        return "0-stand-in";
    }
}
