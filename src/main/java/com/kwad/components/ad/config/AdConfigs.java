package com.kwad.components.ad.config;

/**
 * The ad settings that the cards read.
 */
public final class AdConfigs {
    /** The logo on the live-subscribe card; empty keeps the layout's logo. */
    public static final StringItem LIVE_SUBSCRIBE_KWAI_LOGO_URL = new StringItem("");

    private AdConfigs() {
    }

    /**
     * A setting holding a text value.
     */
    public static final class StringItem {
        private final String value;

        public StringItem(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
