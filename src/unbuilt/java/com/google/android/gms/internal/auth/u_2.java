/*
 * Binder proxy that passes its IBinder and the IAuthManagerService descriptor string to n9_2.
 */
package com.google.android.gms.internal.auth;

import android.os.IBinder;

import com.google.android.gms.internal.ads.n9_2;

public final class u_2 extends n9_2 implements v0_2 {
    public u_2(IBinder binder) {
        super(binder, "com.google.android.auth.IAuthManagerService", 2);
    }
}
