// Stand-in for the Fun ad SDK's load listener: OooO00o = loaded, OooO0O0 = error.
package com.fun.ad.sdk;

public interface FunAdLoadListener {
    void OooO00o(String sid);

    void OooO0O0(String sid);
}
