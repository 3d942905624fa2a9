// Stand-in for the GroMore SDK's banner request.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotBanner {
    private final int width;
    private final int height;

    private GMAdSlotBanner(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getImageAdWidth() {
        return width;
    }

    public int getImageAdHeight() {
        return height;
    }

    public static class Builder {
        private int width;
        private int height;

        /**
         * The size is ignored here; the GroMore SDK uses it to pick the banner size.
         */
        public Builder setBannerSize(int size) {
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public GMAdSlotBanner build() {
            return new GMAdSlotBanner(width, height);
        }
    }
}
