/*
 * Marker interface that adds no methods to IInterface; u_2 implements it.
 */
package com.google.android.gms.internal.auth;

import android.os.IInterface;

public interface v0_2 extends IInterface {
}
