package app.splash;

import android.content.Context;
import android.util.Log;

import com.base.activity.SplashActivity;

import actions.SplashActions;

import app.util.AppHelpers;

import debug.DebugFlags;

import app.measurement.z3_2;

/**
 * Splash steps, picked by kind.
 */
public final class SplashTimeoutAction extends uf.g_2 implements tf.a_2 {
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
                // The state and flag are set before showing so a timeout that fires now does not
                // leave the page.
                activity.splashState = SplashActions.AD_SHOWING;
                activity.adLoading = true;
                h9.a_2 ad = activity.ad;
                z3_2.A(ad);
                Context applicationContext = activity.getApplicationContext();
                // The listener must be attached before d() shows the ad, or its close and failure
                // events are missed.
                ad.b(new SplashLoadListener(activity, applicationContext));
                h9.a_2 shownAd = activity.ad;
                z3_2.A(shownAd);
                shownAd.d(activity);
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
                    if (DebugFlags.isDebug) {
                        Log.d("app", "启动页超时了");
                    }

                    activity.failState = SplashActions.TIMED_OUT;
                    // Kind 3 does nothing, so a late ad load cannot start a second show.
                    activity.timeoutAction = new SplashTimeoutAction(activity, 3);
                    h9.a_2 ad = activity.ad;
                    if (ad != null) {
                        // Detaches the listener so a late ad event does not open the main page
                        // twice.
                        ad.b(null);
                    }
                    Context applicationContext = activity.getApplicationContext();
                    AppHelpers.reportEvent(applicationContext, "UM_KEY_SPLASH_TIME_OUT", z3_2.g0(new jf.f_2("splashNew", "0")));
                    // 跳主页
                    activity.goToMain();
                } else {
                    // Seconds since start, e.g. 3500 ms gives 3.5.
                    String text = "启动页超时了,但是广告加载进行中:" + (System.currentTimeMillis() - activity.startTime) / 1000.0F;
                    if (DebugFlags.isDebug) {
                        Log.d("app", text);
                    }
                }
                return;
        }
    }

    @Override
    public final Object i() {
        perform();
        return jf.k_2.a;
    }
}
