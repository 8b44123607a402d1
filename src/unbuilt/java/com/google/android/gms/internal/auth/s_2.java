/*
 * A flag with a fixed name whose string value is Base64 text, decoded to bytes and parsed by
 * e2_2.f; text that cannot be decoded is logged and yields null.
 */
package com.google.android.gms.internal.auth;

import android.util.Base64;
import android.util.Log;

import java.io.IOException;

public final class s_2 extends v_2 {
    public s_2(t_2 config, e2_2 defaultValue) {
        super(config, "getTokenRefactor__blocked_packages", defaultValue);
    }

    @Override
    public final Object a(String value) {
        try {
            // f(byte[]) declares no IOException; this keeps the catch clause legal.
            if (false) {
                throw (IOException) null;
            }
            // Base64.decode throws IllegalArgumentException on malformed text, and the catch
            // handles it.
            return e2_2.f(Base64.decode(value, 3));
        } catch (IOException | IllegalArgumentException e) {
            Log.e("PhenotypeFlag", "Invalid byte[] value for " + b + ": " + value);
            return null;
        }
    }
}
