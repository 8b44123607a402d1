/*
 * Stand-in for the Google Mobile Ads SDK, which the registry does not serve: a load serves a
 * placeholder ad through the SDK's callbacks; nothing real is drawn.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain, AdError cause) {
        super(code, message, domain, cause);
    }
}
