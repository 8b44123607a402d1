/*
 * Decides whether to show the preloaded app-open ad over the current top activity, and shows it
 * when every check passes. Only kind 0 does anything, and only when the top activity is a
 * ThemedActivity. The checks read the shared SplashAdLoader from AppStateObserver in a fixed
 * order: foreground or unusable activity, then isDisabled, then no ad, then too soon. Each refusal
 * writes FALSE to AdFlagStore. The loader's isDisabled flag is cleared at the end of every kind-0
 * run.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.base.AppStateObserver;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.lang.ref.Reference;

import app.ad.FullScreenAdListener;
import app.ad.SplashAdLoader;
import debug.DebugFlags;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import app.splash.ThemedActivity;
import state.AdFlagStore;
import utils.ActivityUtils;
import app.util.AppHelpers;

public final class AdShowTask implements Runnable {

    public final int kind;

    public AdShowTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Any other kind returns here, which also skips the isDisabled reset at the end.
        if (kind != 0) {
            return;
        }

        // A null reference and a cleared referent both give null, which fails the instanceof test
        // and leads only to the debug log.
        Reference topActivityRef = AppStateObserver.topActivityRef;
        Activity activity;
        if (topActivityRef != null) {
            activity = (Activity) topActivityRef.get();
        } else {
            activity = null;
        }
        if (activity instanceof ThemedActivity) {

            SplashAdLoader adManager = AppStateObserver.getAppOpenManager();
            AdFlagStore flags = AdFlagStore.INSTANCE;
            Intrinsics.checkNotNullParameter(activity, "hostActivity");
            if (adManager.isForeground || ActivityUtils.isUnavailable(activity)) {
                flags.setValue(Boolean.FALSE);

            } else if (adManager.isDisabled) {
                flags.setValue(Boolean.FALSE);
                // The refusal consumes the flag, so the next run is not blocked by it.
                adManager.isDisabled = false;
                if (DebugFlags.enabled) {
                    java.lang.String msg = "刚跳转完广告，不允许展示广告";
                    Log.d("app", msg);
                }

            } else {
                AppOpenAd splashAd = adManager.splashAd;
                Context ctx = adManager.application;
                if (splashAd == null) {
                    AppHelpers.reportEvent(ctx, "UM_KEY_FOREGROUND_NO_AD", MapsKt.emptyMap());
                    flags.setValue(Boolean.FALSE);

                } else {
                    // Enforce the minimum interval between two shows
                    long elapsed = System.currentTimeMillis() - adManager.adExpireTime;
                    long window = adManager.splashTimeout;
                    // Example: with adExpireTime 10000 ms in the past and splashTimeout 30000,
                    // elapsed 10000 < 30000, so the show is refused. An adExpireTime of 0 bypasses
                    // the interval check and lets the show go ahead.
                    if (elapsed < window && adManager.adExpireTime != 0L) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("展示间隔小于").append(window).append("，不允许展示广告");
                        if (DebugFlags.enabled) {
                            Log.d("app", sb.toString());
                        }
                        flags.setValue(Boolean.FALSE);

                    } else {
                        AppOpenAd ad = adManager.splashAd;
                        if (ad != null) {
                            Context appCtx = ctx.getApplicationContext();
                            // The callback is attached before show so it receives the events of
                            // this display.
                            ad.setFullScreenContentCallback(new FullScreenAdListener(adManager, activity, adManager.screenSwitchTag, appCtx));
                            ad.show(activity);
                        }
                    }
                }
            }

        } else if (DebugFlags.enabled) {
            Log.d("app", "顶层不是业务界面,不展示开屏广告");
        }

        AppStateObserver observer = AppStateObserver.instance;
        // getClass() throws NullPointerException when AppStateObserver.instance is null, so the
        // reset below runs only once the observer exists.
        observer.getClass();
        AppStateObserver.getAppOpenManager().isDisabled = false;
    }
}
