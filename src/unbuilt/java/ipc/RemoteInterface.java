/*
 * Binder interface marker; extending IInterface obliges every implementation to supply asBinder.
 */
package ipc;

import android.os.IInterface;

public interface RemoteInterface extends IInterface {
}
