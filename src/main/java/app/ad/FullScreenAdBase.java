/*
 * Turns the show, show-failure and click events of a Google Mobile Ads full-screen ad into
 * analytics events, each tagged with the ad type given to the constructor. Subclasses call super
 * before their own work, so these reports come first. The clicked flag is shared with subclasses,
 * and it limits ad tracking to the first click seen by this callback instance.
 */
package app.ad;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import debug.DebugFlags;
import app.util.AppHelpers;

import kotlin.jvm.internal.Intrinsics;

public abstract class FullScreenAdBase extends FullScreenContentCallback {

    public final String adType;
    public final Context context;
    /**
     * Set by the first onAdClicked and not reset here, so initTracking runs at most once per
     * callback instance.
     */
    public boolean clicked;


    /**
     * The context comes first and the type string second, but the null check reports the string
     * under the name "from".
     */
    public FullScreenAdBase(Context context, String str) {
        Intrinsics.checkNotNullParameter(str, "from");
        Intrinsics.checkNotNullParameter(context, "context");
        this.adType = str;
        this.context = context;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {

        String msgStr = "全屏广告展示失败:" + this.adType;

        if (DebugFlags.enabled) {
            Log.d("app", msgStr);
        }

        // The map keeps insertion order, so the keys are reported as errorCode, message, type.
        Map<String, String> map = new LinkedHashMap();

        StringBuilder builder = new StringBuilder();
        // All four error fields go into one string; a failure with code 3 and no cause reads
        // "domain:<domain>,code:3,message:<text>,cause:null".
        String message = builder.append("domain:")
                .append(error.getDomain())
                .append(",code:")
                .append(error.getCode())
                .append(",message:")
                .append(error.getMessage())
                .append(",cause:")
                .append(error.getCause()).toString();

        map.put("errorCode", String.valueOf(error.getCode()));
        map.put("message", message);
        map.put("type", this.adType);
        AppHelpers.reportEvent(this.context, "UM_KEY_AD_SHOW_FAIL", map);
    }

    @Override
    public void onAdShowedFullScreenContent() {

        Map<String, String> map = new HashMap<>();
        map.put("type", this.adType);
        AppHelpers.reportEvent(this.context, "UM_KEY_AD_SHOW", map);

    }

    @Override
    public void onAdClicked() {

        HashMap map = new HashMap();
        map.put("type", this.adType);

        AppHelpers.reportEvent(this.context, "UM_KEY_AD_CLICKED", map);

        // Only the first click starts tracking; every click still sends the clicked event above.
        if (!this.clicked) {
            AdTrackUtils.INSTANCE.initTracking(this.context, this.adType);
        }

        String msgStr = "点击全屏广告了:" + this.adType;

        if (DebugFlags.enabled) {
            Log.d("app", msgStr);
        }

        this.clicked = true;

    }

}
