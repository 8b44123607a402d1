/*
 * Tells the remote service, for the client's package, that a module of a session has finished, as
 * binder transaction 7. The request bundle holds the session id and module name and is followed by
 * an options bundle and a callback stub. That stub also carries the session id, module name and
 * module count for handling the reply. If the call throws RemoteException, it is logged and the
 * caller's callback fails with it wrapped in a RuntimeException.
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

public final class ModuleCompletedTask extends RemoteTask {
  public final SplitSessionClient client;
  public final int sessionId;
  /**
   * Not sent in the request; it goes only to the callback stub.
   */
  public final int moduleCount;
  public final String moduleName;
  public final TaskResultSource callback;

  public ModuleCompletedTask(SplitSessionClient client, TaskResultSource baseTask, int sessionId, String moduleName, TaskResultSource callback, int moduleCount) {
    super(baseTask);
    this.client = client;
    this.sessionId = sessionId;
    this.moduleName = moduleName;
    this.callback = callback;
    this.moduleCount = moduleCount;
  }

  @Override
  public final void execute() {
      try {
          SplitSessionClient client = this.client;
          RemoteService k = (RemoteService) client.connection.service;
          String name = client.packageName;
          int sessionId = this.sessionId;
          String moduleName = this.moduleName;
          Bundle bundle = new Bundle();
          bundle.putInt("session_id", sessionId);
          bundle.putString("module_name", moduleName);
          Bundle bundle1 = SplitSessionClient.createOptionsBundle();
          ModuleCompleteCallbackStub stub = new ModuleCompleteCallbackStub(this.client, this.callback, this.sessionId, this.moduleName, this.moduleCount);
          n9_2 proxy = (RemoteServiceProxy) k;
          Parcel parcel = proxy.B();
          // The order package name, request bundle, options bundle, binder must match what the
          // receiver reads.
          parcel.writeString(name);
          ParcelUtils.writeParcelable(parcel, bundle);
          ParcelUtils.writeParcelable(parcel, bundle1);
          parcel.writeStrongBinder(stub);
          proxy.V(parcel, 7);
      } catch (RemoteException exception) {
          SplitSessionClient.LOGGER.c(exception, "notifyModuleCompleted");
          this.callback.setException(new RuntimeException(exception));
      }
  }
}
