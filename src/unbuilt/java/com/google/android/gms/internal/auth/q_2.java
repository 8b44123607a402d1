/*
 * Holds one static r.b_2 instance, created once when the class loads.
 */
package com.google.android.gms.internal.auth;

public abstract class q_2 {
    public static final r.b_2 a = new r.b_2();
}
