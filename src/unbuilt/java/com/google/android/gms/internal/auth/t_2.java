/*
 * Holds the uri and the boolean that v_2.b() checks before reading preferences, and creates r_2
 * flags bound to itself: type 0 for a long, or 1 for a boolean.
 */
package com.google.android.gms.internal.auth;

import android.net.Uri;

public final class t_2 {
    public final Uri a;
    public final boolean b;

    public t_2(Uri uri, boolean isSynced, boolean ignored) {
        this.a = uri;
        this.b = isSynced;
    }

    public final void a(long defaultValue, String flagName) {
        new r_2(this, flagName, Long.valueOf(defaultValue), 0);
    }

    public final r_2 b(String flagName, boolean defaultValue) {
        return new r_2(this, flagName, Boolean.valueOf(defaultValue), 1);
    }
}
