/*
 * Ad callbacks that keep the daily screen's AdViewModel in step. A failed load clears the loading
 * flag and logs only when debug flags are on. Opening the ad reports an expand-click event with
 * the current SourceItem's expanded state and schedules an AdReloadTask on the main queue after
 * 5000 ms.
 */
package app.bookkeeping.daily;

import android.content.Context;
import android.util.Log;

import java.util.Map;

import com.google.android.gms.ads.LoadAdError;

import app.ad.NativeAdBase;
import app.ads.LifecycleDispatcher;
import app.ads.TaskQueues;
import app.bill.SourceItem;
import app.util.AppHelpers;
import debug.DebugFlags;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Native-ad callbacks for the daily screen; load and leave-screen events update the shared
 * AdViewModel. The user leaves the screen through the ad when it opens (onAdOpened).
 */
public final class NativeAdListener extends NativeAdBase {
  public final AdViewModel viewModel;
  public final Context context2;

  public NativeAdListener(Context context, AdViewModel adViewModel) {
    super(context, "信息流原生");
    this.context2 = context;
    this.viewModel = adViewModel;
  }

  @Override
  public void onAdFailedToLoad(LoadAdError error) {
    super.onAdFailedToLoad(error);
    // Only the flag changes; adObject keeps whatever ad it held before.
    viewModel.loading = false;
    String message = "广告加载失败" + error;
    boolean z = DebugFlags.enabled;
    if (z) {
      Log.d("app", message);
    }
  }

  @Override
  public void onAdOpened() {
    super.onAdOpened();
    boolean z = DebugFlags.enabled;
    if (z) {
      Log.d("app", "首页原生广告离开界面了");
    }
    Object objd = viewModel.stateLiveData.getValue();
    SourceItem sourceItem = (SourceItem) objd;
    // No event is reported while the live value is unset, but the reload is still scheduled.
    if (sourceItem != null) {
      boolean z2 = sourceItem.expanded;
      // Both branches of the inner condition give "1", so the value is "1" when expanded and "0"
      // otherwise.
      Map mapf2Args2 = MapsKt.mapOf(new Pair("m_state", z2 ? "1" : z2 ? "1" : "0"));
      AppHelpers.reportEvent(this.context2, "UM_KEY_CLICKED_EXPAND_AD", mapf2Args2);
    }
    final AdViewModel adViewModel = viewModel;
    LifecycleDispatcher queue = TaskQueues.createMainQueue();
    AdReloadTask task = new AdReloadTask(adViewModel);
    TaskQueues.executeDelayed(queue, 5000L, task);
  }
}
