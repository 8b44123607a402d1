/*
 * Holds the daily screen's native-ad state in one ViewModel: the loaded ad, a loading flag, a
 * first-load flag, a SourceItem live value and a CategoryStore.
 */
package app.bookkeeping.daily;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.bill.SourceItem;

import com.google.android.gms.ads.nativead.NativeAd;

public final class AdViewModel extends ViewModel {
  public final CategoryStore categoryStore = new CategoryStore();
  public boolean loading;
  public NativeAd adObject;
  public final MutableLiveData<SourceItem> stateLiveData = new MutableLiveData<>();
  public boolean firstLoad = true;

}
