/*
 * Stand-in for the Google Mobile Ads SDK, which the registry does not serve: a load serves a
 * placeholder ad through the SDK's callbacks; nothing real is drawn.
 */
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.MediaContent;

import java.util.List;

public abstract class NativeAd {
    public abstract MediaContent getMediaContent();

    public abstract List<MuteThisAdReason> getMuteThisAdReasons();

    public abstract void muteThisAd(MuteThisAdReason reason);

    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
