/*
 * A List that adds h(), a plain List view, and e(), which returns another x0_2.
 */
package com.google.android.gms.internal.auth;

import java.util.List;

public interface x0_2 extends List {
    List h();

    x0_2 e();
}
