/*
 * Stand-in for the Google Mobile Ads SDK's native-ad loader, which the registry does not serve: a
 * load serves a placeholder native ad (with video content, and mute reasons when custom muting is
 * requested) through the SDK's callbacks; nothing real is drawn.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.MuteThisAdReason;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    /** Serves a placeholder native ad on the main thread. */
    public void loadAd(AdRequest request) {
        // Never fails and ignores the request, unlike the SDK, which can call onAdFailedToLoad;
        // the impression is reported at load, not when the ad is shown.
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean mutable = builder.options != null && builder.options.shouldRequestCustomMuteThisAd();
            builder.nativeAdListener.onNativeAdLoaded(new Placeholder(mutable));
            if (builder.adListener != null) {
                builder.adListener.onAdLoaded();
                builder.adListener.onAdImpression();
            }
        });
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;
        private NativeAdOptions options;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            this.options = options;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }

    private static final class Placeholder extends NativeAd {
        private final List<MuteThisAdReason> reasons = new ArrayList<>();
        Placeholder(boolean mutable) {
            if (mutable) {
                reasons.add(new MuteThisAdReason("Not interested in this ad"));
                reasons.add(new MuteThisAdReason("Seen this ad multiple times"));
            }
        }

        @Override
        public MediaContent getMediaContent() {
            return () -> true;
        }

        @Override
        public List<MuteThisAdReason> getMuteThisAdReasons() {
            return Collections.unmodifiableList(reasons);
        }

        @Override
        public void muteThisAd(MuteThisAdReason reason) {
            // The SDK reports the reason to the ad server; there is none here.
        }

        @Override
        public void destroy() {
        }
    }
}
