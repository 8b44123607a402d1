package app.splash;

import android.content.Context;
import android.util.Log;

import com.base.activity.SplashActivity;
import com.google.android.gms.internal.ads.c11;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import app.ad.SplashAdLoader;

import app.util.AppHelpers;

import debug.DebugFlags;

import h9.a_2;

import w8.k_2;

/**
 * One ad load callback shared by three callers; kind picks the owner type held in instance: 0 a
 * SplashActivity, 1 a SplashAdLoader, other an AdBaseActivity.
 */
public final class SplashAdListener extends c11{
    public final Object instance;
    public final int kind;

    @Override
    public final void D(k_2 adError) {
        switch (this.kind) {
            case 0:
                SplashActivity activity = (SplashActivity) this.instance;
                Map<String, String> m = new LinkedHashMap<>();
                // The message joins domain, code, message and cause for the failure report.
                String error = "domain:" + (String) adError.d + ",code:" + adError.b + ",message:" + (String) adError.c + ",cause:" + (j0.d_2) adError.e;
                m.put("errorCode", String.valueOf(adError.b));
                m.put("message", error);
                Context context = activity.getApplicationContext();
                AppHelpers.reportEvent(context, "UM_KEY_SPLASH_AD_LOAD_FAIL", m);
                String text1 = "开屏广告加载失败" + ":" + adError.b + "," + (String) adError.c;
                if (DebugFlags.isDebug) {
                    Log.d("app", text1);
                }
                // The splash page falls through to its failure state instead of waiting for the
                // timeout.
                activity.failState.i();
                break;
            case 1:
                if (DebugFlags.isDebug) {
                    Log.d("app", "前后台切换广告加载失败");
                }
                SplashAdLoader splashAdLoader = (SplashAdLoader) this.instance;
                String str = splashAdLoader.screenSwitchTag;
                HashMap params = new HashMap();
                params.put("type", str);
                Objects.toString((j0.d_2) adError.e);
                params.put("errorCode", String.valueOf(adError.b));
                AppHelpers.reportEvent(splashAdLoader.application, "UM_KEY_AD_LOAD_FAIL", params);
                // Cleared so a later load can start again.
                splashAdLoader.isLoadingAd = false;
                break;
            default:
                AdBaseActivity adBaseActivity = (AdBaseActivity) this.instance;
                adBaseActivity.adLoading = false;
                // Drops any earlier ad so a failed reload leaves none to show.
                adBaseActivity.ad = null;
                break;
        }
    }

    @Override
    public final void E(Object obj) {
        switch (this.kind) {
            case 0:
                handleLoadedAd((a_2) obj);
                break;
            case 1:
                a_2 loadedAd = (a_2) obj;
                handleLoadedAd(loadedAd);
                break;
            default:
                handleLoadedAd((a_2) obj);
                break;
        }
    }

    /**
     * Stores the ad on its owner and calls c(true) on it in each branch.
     */
    public final void  handleLoadedAd(a_2 loadedAd) {
        switch (this.kind) {
            case 0:
                SplashActivity activity = (SplashActivity) this.instance;
                a_2 ad = loadedAd;
                activity.ad = ad;
                ad.c(true);
                // The splash page moves on at once through its timeout action, which by then may
                // be the show step or the no-op one.
                activity.timeoutAction.i();
                break;
            case 1:
                SplashAdLoader ad1 = (SplashAdLoader) this.instance;
                ad1.splashAd = loadedAd;
                if (DebugFlags.isDebug) {
                    Log.d("app", "开屏广告已经加载好了2222");
                }
                // Cleared only after the ad is stored, so a finished load is never seen without
                // its ad.
                ad1.isLoadingAd = false;
                loadedAd.c(true);
                break;
            default: {
                AdBaseActivity adBaseActivity = (AdBaseActivity) this.instance;
                adBaseActivity.adLoading = false;
                adBaseActivity.ad = loadedAd;
                loadedAd.c(true);
            }
                break;

        }
    }

    public SplashAdListener(int i10, Object obj) {
        this.kind = i10;
        this.instance = obj;
    }
}
