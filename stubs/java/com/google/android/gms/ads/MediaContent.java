/*
 * Stand-in for the Google Mobile Ads SDK, which the registry does not serve: a load serves a
 * placeholder ad through the SDK's callbacks; nothing real is drawn.
 */
package com.google.android.gms.ads;

public interface MediaContent {
    boolean hasVideoContent();
}
