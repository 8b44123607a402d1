/*
 * Serves several one-argument callbacks chosen by kind. Kind 0 takes a FrameTimeKey and, with flag
 * set, invokes the Callback0 currently held in the ValueHolder. Kinds 1 to 3 always end in a
 * throw. Every other kind takes a Boolean and sets the visibility of the card from the fragment's
 * binding. With flag set, it then either clears the ad item, reuses a cached ad, or starts one
 * native ad load, sharing stateLiveData, adObject, loading and firstLoad with the ad callbacks
 * through the fragment's AdViewModel.
 */
package app.ui.clickable;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.appcompat.widget.o4_2;

import com.torrenix.ui.daily.DailyFragment;
import com.google.android.gms.internal.ads.rh;
import com.google.android.gms.internal.ads.zf_2;
import com.google.android.material.card.MaterialCardView;

import app.ad.AdTrackUtils;

import app.bookkeeping.daily.AdViewModel;
import app.bookkeeping.daily.NativeAdListener;

import app.ui2.ValueHolder;

import app.measurement.Intrinsics;

import app.app.ad.NativeAd;

import app.bill.SourceItem;

import app.task2.AdRequestBuilder;

import app.ads.AdLoaderClient;
import ads.client.LayoutKt;

import app.callbacks.AdCallbackAdapter;

import app.debug.DebugFlags;

import app.adlog.AdLogger;

import app.geometry.FrameTimeKey;

import app.functions.Callback;
import app.functions.Callback0;
import app.lang.LambdaBase;
import app.core.UnitResult;

import app.adloader.AdLoaderBuilder;
import app.adloader.AdRequest;

public final class AdLoadLambda extends LambdaBase implements Callback {

    public final boolean flag;
    public final Object holder;
    public final int kind;

    /**
     * Fixes kind 0; the holder must contain a Callback0 whenever invoke runs with flag set.
     */
    public AdLoadLambda(ValueHolder holder, boolean flag) {
        super(1);
        this.kind = 0;
        this.flag = flag;
        this.holder = holder;
    }

    public AdLoadLambda(int kind, Object holder, boolean flag) {
        super(1);
        this.kind = kind;
        this.holder = holder;
        this.flag = flag;
    }

    /**
     * Never returns for any kind: each branch ends in throw null after the parameter check.
     */
    public final void rejectReceiver() {
        switch (this.kind) {
            case 1:
                Intrinsics.checkNotNullParameter(null, "$this$$receiver");
                throw null;
            case 2:
                Intrinsics.checkNotNullParameter(null, "$this$$receiver");
                throw null;
            case 3:
                Intrinsics.checkNotNullParameter(null, "$this$$receiver");
                throw null;
            default:
                Intrinsics.checkNotNullParameter(null, "$this$null");
                throw null;
        }
    }

    @Override
    public final Object invoke(Object p0) {
        UnitResult unit = UnitResult.INSTANCE;
        int kind = this.kind;
        Object holder = this.holder;
        boolean flag = this.flag;
        switch (kind) {
            case 0:
                // Only flag decides whether the callback runs. The callback is fetched from the
                // holder at call time, so a callback replaced in the holder later is the one
                // invoked.
                long frameTime = ((FrameTimeKey) p0).value;
                if (flag) {
                    ((Callback0) ((ValueHolder) holder).getValue()).invoke();
                }
                return unit;
            case 1:
                // Kinds 1 to 3 pass the argument to checkIsNull and then call rejectReceiver,
                // which does not return.
                LayoutKt.checkIsNull(p0);
                rejectReceiver();
                throw null;
            case 2:
                LayoutKt.checkIsNull(p0);
                rejectReceiver();
                throw null;
            case 3:
                LayoutKt.checkIsNull(p0);
                rejectReceiver();
                throw null;
            default:
                // True gives visibility 0 (View.VISIBLE) and false gives 8 (View.GONE) on the
                // MaterialCardView cast from the binding's d.
                if ((Boolean) p0) {
                    o4_2 dailyBinding = ((DailyFragment) holder).binding;
                    if (dailyBinding != null) {
                        ((MaterialCardView) dailyBinding.d).setVisibility(0);
                    } else {
                        // A null binding throws, so this callback may run only while the
                        // fragment's binding is set.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    o4_2 dailyBinding = ((DailyFragment) holder).binding;
                    if (dailyBinding != null) {
                        ((MaterialCardView) dailyBinding.d).setVisibility(8);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                if (flag) {
                    DailyFragment fragment = (DailyFragment) holder;
                    int mode = DailyFragment.DEFAULT_MODE;
                    // A null context from t() skips the whole ad step without error.
                    Context context = fragment.t();
                    if (context != null) {
                        AdViewModel adViewModel = fragment.dailyViewModel;
                        if (adViewModel != null) {
                            // When ads are not allowed, k is called with null and nothing more
                            // happens. When they are allowed, work continues only while d()
                            // returns null.
                            boolean adAllowed = AdTrackUtils.isAdAllowed(context);
                            androidx.lifecycle.d0_2 liveData = adViewModel.stateLiveData;
                            if (!adAllowed) {
                                liveData.k(null);
                            } else if (liveData.d() == null) {
                                NativeAd nativeAd = adViewModel.adObject;
                                if (nativeAd != null) {
                                    // A cached adObject is wrapped in a new SourceItem flagged
                                    // selected and passed to k, so no request is made.
                                    SourceItem sourceItem = new SourceItem(nativeAd);
                                    sourceItem.selected = true;
                                    liveData.k(sourceItem);
                                } else if (AdTrackUtils.isAdAllowed(context) && liveData.d() == null && !adViewModel.loading && adViewModel.firstLoad) {
                                    if (DebugFlags.ENABLED) {
                                        Log.d("app", "加载信息流广告");
                                    }
                                    // Set before the request is built, so a call made while this
                                    // load is pending fails the !loading test.
                                    adViewModel.loading = true;
                                    AdLoaderBuilder builder = new AdLoaderBuilder(context, "ca-app-pub-0000000000000000/0000000000");
                                    // The listener and the options go straight to the builder's
                                    // client. A RemoteException from either call is logged through
                                    // AdLogger, and the load still goes ahead.
                                    AdLoaderClient client = builder.client;
                                    AdCallbackAdapter callbackAdapter = new AdCallbackAdapter(9, adViewModel);
                                    try {
                                        // keeps the checked catch below legal
                                        if (false) {
                                            throw (RemoteException) null;
                                        }
                                        client.addNativeAdListener(new rh(1, callbackAdapter));
                                    } catch (RemoteException e) {
                                        AdLogger.logError("Failed to add google native ad listener", e);
                                    }
                                    builder.setNativeAdListener(new NativeAdListener(context, adViewModel));
                                    try {
                                        // keeps the checked catch below legal
                                        if (false) {
                                            throw (RemoteException) null;
                                        }
                                        client.setNativeAdOptions(new zf_2(4, false, -1, false, 1, null, true, 0, 0, false));
                                    } catch (RemoteException e) {
                                        AdLogger.logError("Failed to specify native ad options", e);
                                    }
                                    AdRequestBuilder requestBuilder = new AdRequestBuilder(16);
                                    // The extras bundle sets max_ad_content_rating to T before the
                                    // request is built from requestBuilder.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("max_ad_content_rating", "T");
                                    requestBuilder.addExtras(bundle);
                                    AdRequest request = new AdRequest(requestBuilder);
                                    // Nothing about the outcome is read here; results reach the
                                    // view model only through the callbacks registered above.
                                    builder.build().loadAd(request);
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("dailyViewModel");
                            throw null;
                        }
                    }
                }
                // Every non-throwing path of the Boolean kinds ends here, whether or not an ad
                // step ran.
                return unit;
        }
    }

}
