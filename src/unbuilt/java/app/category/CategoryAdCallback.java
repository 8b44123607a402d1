package app.category;

import android.content.Context;
import android.util.Log;

import androidx.activity.FragmentRunnable;

import com.torrenix.ui.category.CategorySettingActivityFragment;

import app.ad.NativeAdBase;
import ads.AdError;
import debug.DebugFlags;
import runtime.Checks;
import app.ads.TaskQueues;

/**
 * Native ad handler for the category management screen; the string passed to super labels this ad
 * placement.
 */
public final class CategoryAdCallback extends NativeAdBase {
    public final CategorySettingActivityFragment fragment;
	public CategoryAdCallback(final Context context, final CategorySettingActivityFragment categorySettingActivityFragment) {
    super(context, "\u5206\u7c7b\u7ba1\u7406\u539f\u751f");
    this.fragment = categorySettingActivityFragment;
}

 @Override
    public final void onAdDismissed() {
        super.onAdDismissed();
        // Posts work for the fragment 2000 ms after the ad closes, on the main queue.
        TaskQueues.executeDelayed(TaskQueues.createMainQueue(), 2000L, new FragmentRunnable(11, this.fragment));
        
}

	@Override
	public final void onAdFailedToLoad(final AdError error) {
		super.onAdFailedToLoad(error);
        final String p1 = "\u5e7f\u544a\u52a0\u8f7d\u5931\u8d25" + error;
        Checks.checkNotNullParameter(p1, "message");
    // The failure is logged only in debug builds; in other builds it is dropped.
    if (DebugFlags.enabled)
        Log.d((String)"app", p1);
}
}
