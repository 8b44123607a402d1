package app.ad;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.adsdk.AdFailure;
import app.debug.DebugFlags;
import app.internal.ActionBarHelper;
import app.util.AppHelpers;

import app.measurement.z3_2;

/**
 * Shared reporting for full-screen ads; subclasses call super first so the events are still sent.
 */
public abstract class FullScreenAdBase extends ActionBarHelper {

    public final String adType;
    public final Context context;
    public boolean clicked;


    public FullScreenAdBase(Context context, String str) {
        // Both arguments are checked here before they are stored, so adType and context are never
        // null.
        z3_2.D(str, "from");
        z3_2.D(context, "context");
        this.adType = str;
        this.context = context;
    }

    @Override
    public void onAdFailedToShow(AdFailure error) {

        String msgStr = "全屏广告展示失败:" + this.adType;

        if (DebugFlags.enabled) {
            Log.d("app", msgStr);
        }

        // Insertion order is kept, so the event parameters arrive as errorCode, message, type.
        Map<String, String> map = new LinkedHashMap();

        StringBuilder builder = new StringBuilder();
        String message = builder.append("domain:")
                .append(error.domain)
                .append(",code:")
                .append(error.code)
                .append(",message:")
                .append(error.message)
                .append(",cause:")
                .append(error.cause).toString();

        map.put("errorCode", String.valueOf(error.code));
        map.put("message", message);
        map.put("type", this.adType);
        AppHelpers.reportEvent(this.context, "UM_KEY_AD_SHOW_FAIL", map);
    }

    @Override
    public void onAdShowed() {

        Map<String, String> map = new HashMap<>();
        map.put("type", this.adType);
        AppHelpers.reportEvent(this.context, "UM_KEY_AD_SHOW", map);

    }

    @Override
    public void onAdClicked() {

        HashMap map = new HashMap();
        map.put("type", this.adType);

        AppHelpers.reportEvent(this.context, "UM_KEY_AD_CLICKED", map);

        // Only the first click per instance starts tracking; clicks after that are still reported.
        if (!this.clicked) {
            AdTrackUtils.initTracking(this.context, this.adType);
        }

        String msgStr = "点击全屏广告了:" + this.adType;

        if (DebugFlags.enabled) {
            Log.d("app", msgStr);
        }

        this.clicked = true;

    }

}
