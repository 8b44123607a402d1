/*
 * Drives the daily screen's card visibility and its native ad from one Boolean callback. For any
 * kind outside 1 to 3, invoke first sets the notifyBackupContainer view from the argument. When
 * flag is set, it then works on the fragment's AdViewModel: it clears the ad item, reuses a cached
 * ad, or starts a single native ad request. The DailyFragment's binding and dailyViewModel are
 * read directly and must both be set by then. The view model's stateLiveData, adObject, loading
 * and firstLoad fields are the state shared with the ad callbacks created here.
 */
package app.ui.clickable;

import android.content.Context;
import android.view.View;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.hg.moneymanager.budgetapp.databinding.FragmentDailyBinding;
import com.torrenix.ui.daily.DailyFragment;

import app.ad.AdTrackUtils;
import app.bill.SourceItem;
import app.bookkeeping.daily.AdViewModel;
import app.bookkeeping.daily.NativeAdListener;
import app.callbacks.AdCallbackAdapter;
import debug.DebugFlags;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * One-argument callback whose behaviour depends on kind. Kinds 1 to 3 always throw, and any other
 * kind shows or hides the card and may start an ad load. Kind 0 (a Compose frame callback) is not
 * in this copy.
 */
public final class AdLoadLambda extends Lambda implements Function1 {

    /**
     * When false, invoke only changes the card's visibility and never touches the view model or
     * starts a request.
     */
    public final boolean flag;
    /**
     * Cast to DailyFragment in the default branch, so for every kind other than 1 to 3 it must be
     * the fragment.
     */
    public final Object holder;
    public final int kind;

    public AdLoadLambda(int kind, Object holder, boolean flag) {
        super(1);
        this.kind = kind;
        this.holder = holder;
        this.flag = flag;
    }

    /**
     * Never returns. Kotlin's checkNotNullParameter fails on the null it is handed, and the throw
     * null after it would raise a NullPointerException anyway. Kinds 1 to 3 only differ from the
     * rest in the parameter name that goes into the message.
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

    /**
     * The argument is unboxed as a Boolean in the default branch, so a null or non-Boolean value
     * fails before any view changes.
     */
    @Override
    public final Object invoke(Object p0) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Object holder = this.holder;
        boolean flag = this.flag;
        switch (kind) {
            case 1:
                rejectReceiver();
                throw null;
            case 2:
                rejectReceiver();
                throw null;
            case 3:
                rejectReceiver();
                throw null;
            default:
                // True makes the card VISIBLE; false makes it GONE, which also removes its space
                // from the layout rather than only hiding it.
                if ((Boolean) p0) {
                    FragmentDailyBinding dailyBinding = ((DailyFragment) holder).binding;
                    if (dailyBinding != null) {
                        dailyBinding.notifyBackupContainer.setVisibility(View.VISIBLE);
                    } else {
                        // A null binding raises an uninitialized-property error, so this callback
                        // may run only while the fragment's binding is set.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    FragmentDailyBinding dailyBinding = ((DailyFragment) holder).binding;
                    if (dailyBinding != null) {
                        dailyBinding.notifyBackupContainer.setVisibility(View.GONE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // The ad step needs both flag and a context. Fragment.getContext returns null once
                // the fragment is detached, and the step is then skipped without error.
                if (flag) {
                    DailyFragment fragment = (DailyFragment) holder;
                    Context context = fragment.getContext();
                    if (context != null) {
                        AdViewModel adViewModel = fragment.dailyViewModel;
                        if (adViewModel != null) {
                            // When ads are not allowed, any item held in stateLiveData is cleared
                            // to null and nothing else happens.
                            boolean adAllowed = AdTrackUtils.isAdAllowed(context);
                            MutableLiveData liveData = adViewModel.stateLiveData;
                            if (!adAllowed) {
                                liveData.setValue(null);
                            } else if (liveData.getValue() == null) {
                                NativeAd nativeAd = adViewModel.adObject;
                                if (nativeAd != null) {
                                    // A cached adObject is wrapped in a new SourceItem, marked
                                    // selected and published, so no network request is made.
                                    SourceItem sourceItem = new SourceItem(nativeAd);
                                    sourceItem.selected = true;
                                    liveData.setValue(sourceItem);
                                } else if (AdTrackUtils.isAdAllowed(context) && liveData.getValue() == null && !adViewModel.loading && adViewModel.firstLoad) {
                                    if (DebugFlags.enabled) {
                                        Log.d("app", "加载信息流广告");
                                    }
                                    // Set before the request starts, so a second call made while
                                    // this one is pending fails the !loading test and starts
                                    // nothing.
                                    adViewModel.loading = true;
                                    AdLoader.Builder builder = new AdLoader.Builder(context, "ca-app-pub-0000000000000000/0000000000");
                                    AdCallbackAdapter callbackAdapter = new AdCallbackAdapter(9, adViewModel);
                                    try {
                                        // keeps the checked catch below legal
                                        if (false) {
                                            throw (RemoteException) null;
                                        }
                                        builder.forNativeAd(callbackAdapter);
                                    } catch (RemoteException e) {
                                        // A RemoteException while registering the listener only
                                        // logs a warning; the request is still built and sent.
                                        Log.w("Ads", "Failed to add google native ad listener", e);
                                    }
                                    builder.withAdListener(new NativeAdListener(context, adViewModel));
                                    try {
                                        // keeps the checked catch below legal
                                        if (false) {
                                            throw (RemoteException) null;
                                        }
                                        // Asks for custom mute-this-ad support in the native ad
                                        // options.
                                        builder.withNativeAdOptions(new NativeAdOptions.Builder().setRequestCustomMuteThisAd(true).build());
                                    } catch (RemoteException e) {
                                        Log.w("Ads", "Failed to specify native ad options", e);
                                    }
                                    AdRequest.Builder requestBuilder = new AdRequest.Builder();
                                    Bundle bundle = new Bundle();
                                    // The network extras bundle for the AdMob adapter sets
                                    // max_ad_content_rating to the value T.
                                    bundle.putString("max_ad_content_rating", "T");
                                    requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
                                    AdRequest request = requestBuilder.build();
                                    // loadAd only starts the request. The loaded ad or the failure
                                    // arrives later through the callbacks registered on the
                                    // builder, not through this method.
                                    builder.build().loadAd(request);
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("dailyViewModel");
                            throw null;
                        }
                    }
                }
                // Every path that does not throw ends here with Unit, whether or not an ad step
                // ran.
                return unit;
        }
    }

}
