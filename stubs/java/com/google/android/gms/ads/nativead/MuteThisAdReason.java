/*
 * Stand-in for the Google Mobile Ads SDK, which the registry does not serve: a reason the user can
 * give for muting a native ad.
 */
package com.google.android.gms.ads.nativead;

public class MuteThisAdReason {
    private final String description;

    public MuteThisAdReason(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
