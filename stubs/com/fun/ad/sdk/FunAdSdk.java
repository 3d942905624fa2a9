// Stand-in for the Fun ad SDK's entry point.
package com.fun.ad.sdk;

public final class FunAdSdk {
    private static final FunAdFactory FACTORY = new FunAdFactory();

    private FunAdSdk() {
    }

    public static FunAdFactory getAdFactory() {
        return FACTORY;
    }

    /** The next load delivers this many ads. */
    public static void serve(int ads) {
        FACTORY.served = ads;
    }
}
