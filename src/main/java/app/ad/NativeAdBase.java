/*
 * Native ad listener that reports load failures, impressions and clicks as analytics events tagged
 * with the ad type. Each click also sets AppStateObserver.inBackground. Ad tracking starts only
 * the first time this listener sees a click.
 */
package app.ad;

import android.content.Context;
import android.util.Log;

import com.base.AppStateObserver;

import java.util.HashMap;
import java.util.Map;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import debug.DebugFlags;
import app.util.AppHelpers;

public abstract class NativeAdBase extends AdListener {

    public final String adType;
    /**
     * Becomes true on the first click, so initTracking is called at most once per listener.
     */
    public boolean clicked;
    public final Context context;

    public NativeAdBase(Context context, String str) {
        this.adType = str;
        this.context = context;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Map<String, String> map = new HashMap<>();
        map.put("type", this.adType);
        // Uses the same domain, code, message and cause layout as the full-screen failure text,
        // joined with commas.
        String msg = "domain:" + error.getDomain() + ",code:" + error.getCode() + ",message:" + error.getMessage() + ",cause:" + error.getCause();
        map.put("errorCode", String.valueOf(error.getCode()));
        map.put("message", msg);
        AppHelpers.reportEvent(context, "UM_KEY_AD_LOAD_FAIL", map);
    }

    @Override
    public final void onAdImpression() {
        Map<String, String> map = new HashMap<>();
        map.put("type", this.adType);
        AppHelpers.reportEvent(context, "UM_KEY_AD_SHOW", map);
        String msg = "原生广告展示了";
        if (DebugFlags.enabled) {
            Log.d("app", msg);
        }
    }

    @Override
    public void onAdClicked() {
        Map<String, String> map = new HashMap<>();
        map.put("type", this.adType);
        AppHelpers.reportEvent(context, "UM_KEY_AD_CLICKED", map);
        if (!this.clicked) {
            AdTrackUtils.initTracking(context, this.adType);
        }
        // Set on every click, including repeated ones, and before the debug log.
        AppStateObserver.inBackground = true;

        String msgStr2 = "点击原生广告了:" + this.adType;
        if (DebugFlags.enabled) {
            Log.d("app", msgStr2);
        }
        this.clicked = true;
    }
}
