package com.base.activity;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.torrenix.MainActivity;

import app.ad.AdTrackUtils;
import app.ads.TaskQueues;
import app.config.AppConfig;
import app.splash.AdBaseActivity;
import app.splash.SplashAdListener;
import app.splash.SplashRunnable;
import app.splash.SplashTimeoutAction;
import kotlin.jvm.functions.Function0;

/**
 * The launch screen: loads the app-open ad, shows it and opens the main screen when it closes or
 * fails; the timeout opens the main screen when the ad is late.
 */
public final class SplashActivity extends AdBaseActivity {
    /**
     * Delay before the timeout runnable fires, in milliseconds: 5000 is 5 seconds.
     */
    public static final long TIMEOUT_MILLIS = 5000L;

    /** What the timeout runs. */
    public Function0 splashState;
    /** What a failed load runs. */
    public Function0 failState;
    /** What a loaded ad runs. */
    public Function0 timeoutAction;
    public long startTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTime = System.currentTimeMillis();
        splashState = new SplashTimeoutAction(this, 4);
        failState = new SplashTimeoutAction(this, 1);
        timeoutAction = new SplashTimeoutAction(this, 0);
        String adUnitId = AppConfig.Companion.lookupConfig(new AppConfig(this).foregroundAdIdKey());
        // With no ad unit configured or ads not allowed, no ad is loaded and no timeout is
        // scheduled; kind 0 is posted at once instead.
        if (adUnitId.isEmpty() || !AdTrackUtils.INSTANCE.isAdAllowed(this)) {
            TaskQueues.execute(TaskQueues.createMainQueue(), new SplashRunnable(this, 0));
            return;
        }
        AppOpenAd.load(getApplicationContext(), adUnitId, new AdRequest.Builder().build(), new SplashAdListener(0, this));
        // Scheduled right after the load starts, so the splash waits at most TIMEOUT_MILLIS for a
        // late ad.
        TaskQueues.executeDelayed(TaskQueues.createMainQueue(), TIMEOUT_MILLIS, new SplashRunnable(this, 1));
    }

    public final void goToMain() {
        // The ad path and the timeout can both reach here. After the first call finish() makes
        // isFinishing true, so a second call never opens the main screen again.
        if (isFinishing()) {
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
