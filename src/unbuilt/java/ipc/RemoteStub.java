/*
 * Abstract Binder that also implements RemoteInterface; its static code is fixed at 0 by the
 * static initializer.
 */
package ipc;

import android.os.Binder;

public abstract class RemoteStub extends Binder implements RemoteInterface {
    public static final int code;

    static {
        code = 0;
    }

}
