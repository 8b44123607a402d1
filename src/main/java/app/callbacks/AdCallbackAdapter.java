package app.callbacks;

import com.google.android.gms.ads.nativead.NativeAd;

import app.bill.SourceItem;
import app.bookkeeping.daily.AdViewModel;

/**
 * Receives a loaded native ad. Kind 9, the only one the code builds, is the home list's ad: the
 * view model keeps it and posts it as the list's ad row; further loads wait until firstLoad is
 * set again.
 */
public final class AdCallbackAdapter implements NativeAd.OnNativeAdLoadedListener {
    public final int kind;
    public final Object target;

    public AdCallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        // target must be an AdViewModel whatever the kind; the cast throws otherwise.
        AdViewModel viewModel = (AdViewModel) target;
        viewModel.loading = false;
        // Cleared so no further load starts until firstLoad is set again.
        viewModel.firstLoad = false;
        viewModel.adObject = ad;
        // Posted after the fields are set; setValue must run on the main thread.
        viewModel.stateLiveData.setValue(new SourceItem(ad));
    }
}
