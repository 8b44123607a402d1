/*
 * Reports a failed session to the remote service for the client's package as binder transaction 9.
 * It sends a bundle holding only the session id, an options bundle and a session callback stub. A
 * RemoteException is logged and turned into a RuntimeException on the caller's callback instead of
 * escaping from execute.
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

public final class SessionFailedTask extends RemoteTask {
  public final SplitSessionClient client;
  public final int sessionId;
  public final TaskResultSource callback;

  public SessionFailedTask(SplitSessionClient client, TaskResultSource baseCallback, int sessionId, TaskResultSource callback) {
    super(baseCallback);
    this.client = client;
    this.sessionId = sessionId;
    this.callback = callback;
  }

  @Override
  public final void execute() {
    SplitSessionClient client = this.client;
    try {
      RemoteService k = (RemoteService) client.connection.service;
      String name = client.packageName;
      int sessionId = this.sessionId;
      Bundle bundle = new Bundle();
      bundle.putInt("session_id", sessionId);
      Bundle bundle1 = SplitSessionClient.createOptionsBundle();
      SessionCallbackStub stub = new SessionCallbackStub(client, callback);
      n9_2 proxy = (RemoteServiceProxy) k;
      Parcel parcel = proxy.B();
      // The receiver reads package name, request bundle, options bundle and binder in this order,
      // so these writes must not be reordered.
      parcel.writeString(name);
      ParcelUtils.writeParcelable(parcel, bundle);
      ParcelUtils.writeParcelable(parcel, bundle1);
      parcel.writeStrongBinder(stub);
      proxy.V(parcel, 9);
    } catch (RemoteException exception) {
      SplitSessionClient.LOGGER.c(exception, "notifySessionFailed");
      callback.setException(new RuntimeException(exception));
    }
  }
}
