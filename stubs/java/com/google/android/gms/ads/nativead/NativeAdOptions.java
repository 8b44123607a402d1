/*
 * Stand-in for the Google Mobile Ads SDK, which the registry does not serve: options of a
 * native-ad load.
 */
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {
    private final boolean customMuteThisAd;

    private NativeAdOptions(Builder builder) {
        this.customMuteThisAd = builder.customMuteThisAd;
    }

    public boolean shouldRequestCustomMuteThisAd() {
        return customMuteThisAd;
    }

    public static final class Builder {
        private boolean customMuteThisAd;

        public Builder setRequestCustomMuteThisAd(boolean request) {
            this.customMuteThisAd = request;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
