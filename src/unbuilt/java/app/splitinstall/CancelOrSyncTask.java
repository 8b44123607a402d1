/*
 * Sends one of two binder requests to the remote service for the client's package. Failures come
 * back through the caller's callback. Mode 0 turns a list of module names into one bundle each and
 * sends them with an options bundle as transaction 14. Any other mode turns a map into a packs
 * bundle and sends it as transaction 5. In both modes a callback stub, wrapping the client and
 * callback, is written last into the parcel.
 */
package app.splitinstall;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.n9_2;

import internal.ParcelUtils;
import internal.RemoteService;
import internal.RemoteServiceProxy;
import internal.RemoteTask;
import tasks.TaskResultSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class CancelOrSyncTask extends RemoteTask {
  /**
   * Only 0 is checked; every other value takes the map path.
   */
  public final int mode;
  public final SplitSessionClient client;
  /**
   * Holds a List of module name strings in mode 0 and a Map in other modes; any other type fails
   * the cast with ClassCastException.
   */
  public final Object payload;
  public final TaskResultSource callback;

  public CancelOrSyncTask(SplitSessionClient client, TaskResultSource baseCallback, Object payload, TaskResultSource callback, int mode) {
    super(baseCallback);
    this.mode = mode;
    this.client = client;
    this.payload = payload;
    this.callback = callback;
  }

  @Override
  public final void execute() {
    int mode = this.mode;
    TaskResultSource callback = this.callback;
    Object payload = this.payload;
    SplitSessionClient client = this.client;
    switch (mode) {
      case 0:
        Collection collection = (List) payload;
        // An empty list still sends a request, with zero bundles in it.
        ArrayList bundles = new ArrayList(collection.size());
        for (Object name : collection) {
          Bundle bundle = new Bundle();
          bundle.putString("module_name", (String) name);
          bundles.add(bundle);
        }
        try {
          RemoteService k = (RemoteService) client.connection.service;
          String name = client.packageName;
          Bundle bundle = SplitSessionClient.createOptionsBundle();
          SessionCallbackStub stub = new SessionCallbackStub(client, callback);
          n9_2 proxy = (RemoteServiceProxy) k;
          // Values go into the parcel in the order the receiving side reads them: package name,
          // bundle list, options bundle, callback binder.
          Parcel parcel = proxy.B();
          parcel.writeString(name);
          parcel.writeTypedList(bundles);
          ParcelUtils.writeParcelable(parcel, bundle);
          parcel.writeStrongBinder(stub);
          proxy.V(parcel, 14);
        } catch (RemoteException exception) {
          SplitSessionClient.LOGGER.c(exception, "cancelDownloads(%s)", collection);
          callback.setException(new RuntimeException(exception));
        }
        break;
      default:
        try {
          RemoteService k = (RemoteService) client.connection.service;
          String name = client.packageName;
          Bundle bundle = SplitSessionClient.createPacksBundle((Map) payload);
          SyncCallbackStub stub = new SyncCallbackStub(client, callback, 0);
          n9_2 proxy = (RemoteServiceProxy) k;
          Parcel parcel = proxy.B();
          parcel.writeString(name);
          ParcelUtils.writeParcelable(parcel, bundle);
          parcel.writeStrongBinder(stub);
          proxy.V(parcel, 5);
        } catch (RemoteException exception) {
          SplitSessionClient.LOGGER.c(exception, "syncPacks");
          callback.setException(new RuntimeException(exception));
        }
        break;
    }
  }
}
