/*
 * Wraps the IBinder passed in and returns that same object from asBinder, so it can be handled as
 * a RemoteInterface.
 */
package ipc;

import android.os.IBinder;

public final class RemoteProxy implements RemoteInterface {

    public final IBinder remote;

    public RemoteProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }
}
