/*
 * Declares seven operations on untyped objects, among them parsing data between start and limit
 * into a message, and a call that takes dest and src.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.internal.ads.u5_2;

public interface r1_2 {
    boolean c(Object obj);

    void b(Object obj);

    void e(Object message, byte[] data, int start, int limit, u5_2 ctx);

    void f(Object dest, Object src);

    boolean d(Object first, Object second);

    int a(Object obj);

    Object j();
}
