/*
 * Wraps an IBinder as an ObjectWrapper, giving the superclass the IObjectWrapper interface
 * descriptor and a fixed code.
 */
package app.dynamic;

import android.os.IBinder;

import com.google.android.gms.internal.ads.n9_2;

public final class ObjectWrapperProxy extends n9_2 implements ObjectWrapper {
    public ObjectWrapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper", 4);
    }
}
