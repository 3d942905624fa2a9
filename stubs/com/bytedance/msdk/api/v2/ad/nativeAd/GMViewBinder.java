// Stand-in for the GroMore SDK's view ids of a native ad layout.
package com.bytedance.msdk.api.v2.ad.nativeAd;

public class GMViewBinder {
    private GMViewBinder() {
    }

    public static class Builder {
        public Builder(int layoutId) {
        }

        public Builder descriptionTextId(int id) {
            return this;
        }

        public Builder iconImageId(int id) {
            return this;
        }

        public GMViewBinder build() {
            return new GMViewBinder();
        }
    }
}
