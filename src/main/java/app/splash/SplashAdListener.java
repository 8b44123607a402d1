/*
 * Routes app-open ad load results by kind to the owner stored in instance: a SplashActivity for
 * kind 0, a SplashAdLoader for kind 1 and an AdBaseActivity otherwise. Failures report an
 * analytics event for the first two kinds and clear loading state. Successes store the ad, turn on
 * immersive mode and clear loading state. For kind 0, success ends by running the activity's
 * timeoutAction and failure ends by running its failState.
 */
package app.splash;

import android.content.Context;
import android.util.Log;

import com.base.activity.SplashActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import app.ad.SplashAdLoader;

import app.util.AppHelpers;

import debug.DebugFlags;


public final class SplashAdListener extends AppOpenAd.AppOpenAdLoadCallback {
    /**
     * Cast to the owner type that matches kind on every callback, so a mismatched pairing fails
     * with ClassCastException.
     */
    public final Object instance;
    public final int kind;

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (this.kind) {
            case 0:
                SplashActivity activity = (SplashActivity) this.instance;
                Map<String, String> m = new LinkedHashMap<>();
                // The detailed message joins domain, code, message and cause, while the numeric
                // code is also sent on its own under errorCode.
                String error = "domain:" + adError.getDomain() + ",code:" + adError.getCode() + ",message:" + adError.getMessage() + ",cause:" + adError.getCause();
                m.put("errorCode", String.valueOf(adError.getCode()));
                m.put("message", error);
                Context context = activity.getApplicationContext();
                AppHelpers.reportEvent(context, "UM_KEY_SPLASH_AD_LOAD_FAIL", m);
                String text1 = "开屏广告加载失败" + ":" + adError.getCode() + "," + adError.getMessage();
                if (DebugFlags.enabled) {
                    Log.d("app", text1);
                }
                // failState is read at call time, so whatever the activity holds then is what
                // runs, including a value the timeout path swapped in.
                activity.failState.invoke();
                break;
            case 1:
                if (DebugFlags.enabled) {
                    Log.d("app", "前后台切换广告加载失败");
                }
                SplashAdLoader splashAdLoader = (SplashAdLoader) this.instance;
                String str = splashAdLoader.screenSwitchTag;
                HashMap params = new HashMap();
                params.put("type", str);
                Objects.toString(adError.getCause());
                params.put("errorCode", String.valueOf(adError.getCode()));
                AppHelpers.reportEvent(splashAdLoader.application, "UM_KEY_AD_LOAD_FAIL", params);
                // isLoadingAd is cleared here and on success, so every finished request leaves it
                // false.
                splashAdLoader.isLoadingAd = false;
                break;
            default:
                AdBaseActivity adBaseActivity = (AdBaseActivity) this.instance;
                // A failed load also drops any ad that was stored earlier.
                adBaseActivity.adLoading = false;
                adBaseActivity.ad = null;
                break;
        }
    }

    @Override
    public final void onAdLoaded(AppOpenAd obj) {
        switch (this.kind) {
            case 0:
                handleLoadedAd(obj);
                break;
            case 1:
                AppOpenAd loadedAd = obj;
                handleLoadedAd(loadedAd);
                break;
            default:
                handleLoadedAd(obj);
                break;
        }
    }

    public final void  handleLoadedAd(AppOpenAd loadedAd) {
        switch (this.kind) {
            case 0:
                SplashActivity activity = (SplashActivity) this.instance;
                AppOpenAd ad = loadedAd;
                // The ad is stored before timeoutAction runs because a showing action reads
                // activity.ad and fails checkNotNull without it. After a splash timeout,
                // timeoutAction is a kind 3 action that does nothing, so a late ad is kept but not
                // shown.
                activity.ad = ad;
                ad.setImmersiveMode(true);
                activity.timeoutAction.invoke();
                break;
            case 1:
                SplashAdLoader ad1 = (SplashAdLoader) this.instance;
                ad1.splashAd = loadedAd;
                if (DebugFlags.enabled) {
                    Log.d("app", "开屏广告已经加载好了2222");
                }
                ad1.isLoadingAd = false;
                loadedAd.setImmersiveMode(true);
                break;
            default: {
                AdBaseActivity adBaseActivity = (AdBaseActivity) this.instance;
                adBaseActivity.adLoading = false;
                adBaseActivity.ad = loadedAd;
                loadedAd.setImmersiveMode(true);
            }
                break;

        }
    }

    /**
     * i10 selects the branch in each callback, and obj must be the matching owner.
     */
    public SplashAdListener(int i10, Object obj) {
        this.kind = i10;
        this.instance = obj;
    }
}
