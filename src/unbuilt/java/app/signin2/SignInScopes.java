/*
 * Exposes one shared d_2 built from 6. Class loading also constructs a d_2 from 7 and profile and
 * email Scope objects.
 */
package app.signin2;

import com.google.android.gms.common.api.Scope;

import r9.d_2;

public abstract class SignInScopes {
    public static final d_2 DEFAULT_SCOPE = new d_2(6);

    static {
        new d_2(7);
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
