/*
 * Full-screen ad callback that adds splash-loader bookkeeping on top of the base analytics. It
 * keeps the loader's foreground flag, expiry time and held ad in step with the ad, and reports the
 * outcome as a Boolean to AdFlagStore.INSTANCE. A dismissal passes true and a failed show passes
 * false; both clear the loader's splashAd and foreground flag first.
 */
package app.ad;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

import com.google.android.gms.ads.AdError;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import state.AdFlagStore;
import app.splash.AdBaseActivity;
import app.util.AppHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class FullScreenAdListener extends FullScreenAdBase {

    public final SplashAdLoader viewModel;
    public final Activity activity;
    /**
     * Always AdFlagStore.INSTANCE; it is invoked with TRUE after a dismiss and FALSE after a
     * failed show.
     */
    public final Function1 callback;

    public FullScreenAdListener(SplashAdLoader viewModel, Activity activity, String str, Context context) {
        super(context, str);
        this.viewModel = viewModel;
        this.activity = activity;
        this.callback = AdFlagStore.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
    }


    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        // Once the ad is clicked, the show time recorded in onAdShowedFullScreenContent is
        // replaced by the largest long value.
        viewModel.adExpireTime = Long.MAX_VALUE;
    }


    @Override
    public final void onAdDismissedFullScreenContent() {
        viewModel.isForeground = false;
        viewModel.splashAd = null;
        callback.invoke(Boolean.TRUE);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        super.onAdFailedToShowFullScreenContent(error);
        viewModel.isForeground = false;
        viewModel.splashAd = null;
        // A second, narrower failure event that carries only the numeric code under a_message; the
        // base class has already reported the full details.
        Map map = MapsKt.mapOf(new Pair("a_message", String.valueOf(error.getCode())));
        AppHelpers.reportEvent(viewModel.context, "UM_KEY_FOREGROUND_AD_SHOW_FAIL", map);
        callback.invoke(Boolean.FALSE);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        viewModel.isForeground = true;
        // Records when the ad appeared. A later click replaces this with Long.MAX_VALUE.
        viewModel.adExpireTime = System.currentTimeMillis();
        // The activity's held ad is cleared only when the host is an AdBaseActivity; other
        // activities are left as they are.
        if (activity instanceof AdBaseActivity) {
            ((AdBaseActivity) activity).ad = null;
        }

    }

}
