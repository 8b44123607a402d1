/*
 * Resolves h1_2 info for s0_2 subclasses through one shared instance; b() is the same test that
 * a() applies before its lookup.
 */
package com.google.android.gms.internal.auth;

public final class r0_2 implements i1_2 {
    public static final r0_2 a = new r0_2();

    @Override
    public final h1_2 a(Class cls) {
        if (s0_2.class.isAssignableFrom(cls)) {
            // Any exception from the lookup or from d(3), including a failed cast to h1_2, is
            // rethrown as a RuntimeException that names the class.
            try {
                s0_2 defaultInstance = s0_2.a(cls.asSubclass(s0_2.class));
                return (h1_2) defaultInstance.d(3);
            } catch (Exception e) {
                throw new RuntimeException("Unable to get message info for " + cls.getName(), e);
            }
        } else {
            throw new IllegalArgumentException("Unsupported message type: " + cls.getName());
        }
    }

    @Override
    public final boolean b(Class cls) {
        return s0_2.class.isAssignableFrom(cls);
    }
}
