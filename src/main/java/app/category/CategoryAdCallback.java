/*
 * Ad listener for one native ad placement shown by the category settings fragment; it passes a
 * fixed placement string to NativeAdBase and reacts to two ad events. Closing the ad queues a call
 * that hides the fragment's native ad view, while a failed load is only logged, and only when
 * DebugFlags.enabled is true.
 */
package app.category;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;

import com.torrenix.ui.category.CategorySettingActivityFragment;

import app.ad.NativeAdBase;
import debug.DebugFlags;
import app.ads.TaskQueues;

public final class CategoryAdCallback extends NativeAdBase {
    public final CategorySettingActivityFragment fragment;
	public CategoryAdCallback(final Context context, final CategorySettingActivityFragment categorySettingActivityFragment) {
    super(context, "\u5206\u7c7b\u7ba1\u7406\u539f\u751f");
    this.fragment = categorySettingActivityFragment;
}

 @Override
    public final void onAdClosed() {
        super.onAdClosed();
        // 2000 ms after the user comes back from the ad, the used ad leaves the screen.
        TaskQueues.executeDelayed(TaskQueues.createMainQueue(), 2000L, () -> CategorySettingActivityFragment.hideNativeAdView(this.fragment));
        
}

	@Override
	public final void onAdFailedToLoad(final LoadAdError error) {
		super.onAdFailedToLoad(error);
        // The string is built even when logging is off; concatenation appends the error's toString
        // to a fixed prefix.
        final String message = "\u5e7f\u544a\u52a0\u8f7d\u5931\u8d25" + error;
    if (DebugFlags.enabled)
        Log.d("app", message);
}
}
