/*
 * Kinds 0 and 1 set adLoading, which turns any later timeout into a log-only check. The timeout
 * branch installs a kind 3 no-op as timeoutAction and TIMED_OUT as failState before leaving. As a
 * result, an ad that loads afterwards is stored but not shown.
 */
package app.splash;

import android.content.Context;
import android.util.Log;

import com.base.activity.SplashActivity;

import actions.SplashActions;

import app.util.AppHelpers;

import debug.DebugFlags;

import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SplashTimeoutAction extends Lambda implements Function0 {
    public final int kind;
    public final SplashActivity activity;

    public SplashTimeoutAction(SplashActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    // 0 shows the loaded ad, 1 leaves for the main page, 2 and 3 do nothing, the rest handles the splash timeout.
    public final void perform() {
        SplashActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                // splashState and adLoading are set before show, so a timeout that fires while the
                // ad is up takes the log-only branch.
                activity.splashState = SplashActions.AD_SHOWING;
                activity.adLoading = true;
                AppOpenAd ad = activity.ad;
                Intrinsics.checkNotNull(ad);
                Context applicationContext = activity.getApplicationContext();
                // activity.ad must already be set, as the load callback does before it runs this
                // action. The listener receives the application context, not the activity.
                ad.setFullScreenContentCallback(new SplashLoadListener(activity, applicationContext));
                AppOpenAd shownAd = activity.ad;
                Intrinsics.checkNotNull(shownAd);
                shownAd.show(activity);
                return;
            }
            case 1:
                activity.adLoading = true;
                // 页面切换到主页
                activity.goToMain();
                return;
            case 2:
                return;
            case 3:
                return;
            default:
                if (!activity.adLoading) {
                    if (DebugFlags.enabled) {
                        Log.d("app", "启动页超时了");
                    }

                    activity.failState = SplashActions.TIMED_OUT;
                    // With kind 3 in place, a load that completes after this point runs an action
                    // that does nothing.
                    activity.timeoutAction = new SplashTimeoutAction(activity, 3);
                    AppOpenAd ad = activity.ad;
                    if (ad != null) {
                        // Any full-screen callback already on the ad is removed before leaving.
                        ad.setFullScreenContentCallback(null);
                    }
                    Context applicationContext = activity.getApplicationContext();
                    AppHelpers.reportEvent(applicationContext, "UM_KEY_SPLASH_TIME_OUT", MapsKt.mapOf(new Pair("splashNew", "0")));
                    // 跳主页
                    activity.goToMain();
                } else {
                    // Elapsed time is logged in seconds as a float, so a start 2500 ms earlier
                    // logs 2.5.
                    String text = "启动页超时了,但是广告加载进行中:" + (System.currentTimeMillis() - activity.startTime) / 1000.0F;
                    if (DebugFlags.enabled) {
                        Log.d("app", text);
                    }
                }
                return;
        }
    }

    @Override
    public final Object invoke() {
        perform();
        return Unit.INSTANCE;
    }
}
