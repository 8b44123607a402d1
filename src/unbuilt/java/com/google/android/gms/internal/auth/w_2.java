/*
 * Keeps one static r.b_2 map and two routines over it that lock on the class. b() reaches clear()
 * only when the map has no values.
 */
package com.google.android.gms.internal.auth;

import android.os.Build;
import android.os.StrictMode;
import android.os.UserManager;

import ads.client.LayoutKt;

import java.util.Iterator;

public abstract class w_2 {
    public static final r.b_2 a = new r.b_2();

    public static void a() {
        UserManager userManager = i_2.a;
        if (Build.VERSION.SDK_INT >= 24) {
            throw null;
        }
        synchronized (w_2.class) {
            LayoutKt.isNull(a.getOrDefault(null, null));
            // The finally restores the earlier thread policy on every exit, including the throw,
            // so the relaxed disk-read policy never outlives this block.
            StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
            try {
                throw null;
            } finally {
                StrictMode.setThreadPolicy(policy);
            }
        }
    }

    public static synchronized void b() {
        r.b_2 cache = a;
        Iterator iterator = ((r.i_2) cache.values()).iterator();
        if (iterator.hasNext()) {
            LayoutKt.isNull(iterator.next());
            throw null;
        }
        cache.clear();
    }
}
