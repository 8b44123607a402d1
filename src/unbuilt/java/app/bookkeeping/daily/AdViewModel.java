package app.bookkeeping.daily;

import androidx.lifecycle.d0_2;
import androidx.lifecycle.v0_2;

import nativead.LoadedAd;

/**
 * State kept across configuration changes for the daily list and its native ad; firstLoad starts
 * true.
 */
public final class AdViewModel extends v0_2 {
  public final DailyListStore categoryStore = new DailyListStore();
  public boolean loading;
  public LoadedAd adObject;
  public final d0_2 stateLiveData = new d0_2();
  public boolean firstLoad = true;

  public AdViewModel() {
    // Instance is created and discarded.
    new d0_2();
  }
}
