/*
 * Reports on, or asks about, one chunk of a module slice within a session, by a binder call to the
 * remote service for the client's package. Both modes build the same request bundle with the
 * session id, module name, slice id and chunk number, then an options bundle and a callback stub.
 * Mode 0 uses a session callback stub and transaction 6; any other mode uses a chunk callback stub
 * and transaction 11. In either mode a RemoteException is logged and fails the caller's callback.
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

public final class ChunkTransferTask extends RemoteTask {
  /**
   * 0 selects the transaction 6 path; any other value selects transaction 11.
   */
  public final int mode;
  public final SplitSessionClient client;
  public final int sessionId;
  public final String moduleName;
  public final String sliceId;
  public final int chunkNumber;
  public final TaskResultSource callback;

  public ChunkTransferTask(SplitSessionClient client, TaskResultSource baseCallback, int sessionId, String moduleName, String sliceId, int chunkNumber, TaskResultSource callback, int mode) {
    super(baseCallback);
    this.mode = mode;
    this.client = client;
    this.sessionId = sessionId;
    this.moduleName = moduleName;
    this.sliceId = sliceId;
    this.chunkNumber = chunkNumber;
    this.callback = callback;
  }

  @Override
  public final void execute() {
    int mode = this.mode;
    TaskResultSource callback = this.callback;
    int chunkNumber = this.chunkNumber;
    String sliceId = this.sliceId;
    String moduleName = this.moduleName;
    int sessionId = this.sessionId;
    SplitSessionClient client = this.client;
    switch (mode) {
      case 0:
        try {
          RemoteService k = (RemoteService) client.connection.service;
          String name = client.packageName;
          // The four values that identify the chunk share one bundle under fixed keys, separate
          // from the options bundle written after it.
          Bundle bundle = new Bundle();
          bundle.putInt("session_id", sessionId);
          bundle.putString("module_name", moduleName);
          bundle.putString("slice_id", sliceId);
          bundle.putInt("chunk_number", chunkNumber);
          Bundle bundle1 = SplitSessionClient.createOptionsBundle();
          SessionCallbackStub stub = new SessionCallbackStub(client, callback);
          n9_2 proxy = (RemoteServiceProxy) k;
          Parcel parcel = proxy.B();
          // Write order must match the order the receiver reads: package name, request bundle,
          // options bundle, binder.
          parcel.writeString(name);
          ParcelUtils.writeParcelable(parcel, bundle);
          ParcelUtils.writeParcelable(parcel, bundle1);
          parcel.writeStrongBinder(stub);
          proxy.V(parcel, 6);
        } catch (RemoteException exception) {
          SplitSessionClient.LOGGER.c(exception, "notifyChunkTransferred");
          callback.setException(new RuntimeException(exception));
        }
        break;
      default:
        try {
          RemoteService k = (RemoteService) client.connection.service;
          String name = client.packageName;
          Bundle bundle = new Bundle();
          bundle.putInt("session_id", sessionId);
          bundle.putString("module_name", moduleName);
          bundle.putString("slice_id", sliceId);
          bundle.putInt("chunk_number", chunkNumber);
          Bundle bundle1 = SplitSessionClient.createOptionsBundle();
          // Unlike mode 0, the reply goes to a chunk callback stub built from the same client and
          // callback.
          ChunkCallbackStub stub = new ChunkCallbackStub(client, callback);
          n9_2 proxy = (RemoteServiceProxy) k;
          Parcel parcel = proxy.B();
          parcel.writeString(name);
          ParcelUtils.writeParcelable(parcel, bundle);
          ParcelUtils.writeParcelable(parcel, bundle1);
          parcel.writeStrongBinder(stub);
          proxy.V(parcel, 11);
        } catch (RemoteException exception) {
          // The log message names the chunk by module, slice, chunk number and session.
          SplitSessionClient.LOGGER.b(
              6,
              "getChunkFileDescriptor(%s, %s, %d, session=%d)",
              new Object[] {moduleName, sliceId, Integer.valueOf(chunkNumber), Integer.valueOf(sessionId)});
          // As in mode 0, the caller's callback fails with the remote error wrapped in a
          // RuntimeException.
          callback.setException(new RuntimeException(exception));
        }
        break;
    }
  }
}
