/*
 * Full-screen callback for a shown ad; the constructor used decides whether it drives a
 * SplashActivity (type 0) or reports to a Boolean callback (type 1). The splash variant goes to
 * the main screen when the ad is dismissed or cannot be shown, and it records the time the ad was
 * shown. The callback variant receives true on dismissal and false on a show failure.
 */
package app.splash;

import android.content.Context;

import com.base.AppStateObserver;
import com.base.activity.SplashActivity;
import com.google.android.gms.ads.AdError;

import app.ad.FullScreenAdBase;
import kotlin.jvm.functions.Function1;

public final class SplashLoadListener extends FullScreenAdBase{
    public final Object instance;
    public final int type;

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.type) {
            case 0:
                SplashActivity splashActivity = (SplashActivity) this.instance;
                splashActivity.goToMain();
                break;
            // Type 1 is set only by the second constructor, which stores the Function1 callback,
            // so this cast holds.
            default:
                ((Function1) this.instance).invoke(Boolean.TRUE);
                break;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        switch (this.type) {
            case 0:
                super.onAdFailedToShowFullScreenContent(error);
                SplashActivity splashActivity = (SplashActivity) this.instance;
                splashActivity.goToMain();
                break;
            default:
                super.onAdFailedToShowFullScreenContent(error);
                ((Function1) this.instance).invoke(Boolean.FALSE);
                break;
        }


    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.type) {
            case 0:
                super.onAdShowedFullScreenContent();
                // The show time is stamped on the shared app-open manager obtained from
                // AppStateObserver.
                AppStateObserver.getAppOpenManager().lastShownTime = System.currentTimeMillis();
                break;
            default:
                super.onAdShowedFullScreenContent();
                break;
        }

    }

    public SplashLoadListener(SplashActivity splashActivity, Context applicationContext) {
        // The base class receives a fixed tag for the splash screen.
        super(applicationContext, "启动页");
        this.type = 0;
        this.instance = splashActivity;

    }

    public SplashLoadListener(String tag, Context context, Function1 callback) {
        super(context, tag);
        this.type = 1;
        this.instance = callback;
    }
}
