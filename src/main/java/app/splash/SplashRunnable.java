/*
 * Runnable that opens the main screen for kind 0 and otherwise runs the activity's splashState.
 */
package app.splash;

import com.base.activity.SplashActivity;

public final class SplashRunnable implements Runnable {

    public final int kind;
    public final SplashActivity activity;

    public SplashRunnable(SplashActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.activity.goToMain();
                break;
            default:
                // splashState is read at run time, so a later value such as AD_SHOWING is the one
                // invoked.
                this.activity.splashState.invoke();
                break;
        }
    }
}
