/*
 * A flag whose string value is parsed by the type code given at construction: 0 as a long, 1 as a
 * boolean using the two h_2 patterns, and anything else as a double.
 */
package com.google.android.gms.internal.auth;

import android.util.Log;

public final class r_2 extends v_2 {
    public final int i;

    public r_2(t_2 config, String name, Object defaultValue, int type) {
        super(config, name, defaultValue);
        this.i = type;
    }

    @Override
    public final Object a(String value) {
        int type = this.i;
        Object parsed = null;
        // Bad input is logged and yields null, which makes v_2.b() move on to the next source or
        // the default. For example, type 0 with "12" gives 12L, and with "x" it gives null.
        switch (type) {
            case 0:
                try {
                    parsed = Long.parseLong(value);
                } catch (NumberFormatException e) {
                    Log.e("PhenotypeFlag", "Invalid long value for " + b + ": " + value);
                }
                break;
            case 1:
                if (h_2.b.matcher(value).matches()) {
                    parsed = Boolean.TRUE;
                } else if (h_2.c.matcher(value).matches()) {
                    parsed = Boolean.FALSE;
                } else {
                    Log.e("PhenotypeFlag", "Invalid boolean value for " + b + ": " + value);
                }
                break;
            default:
                try {
                    parsed = Double.parseDouble(value);
                } catch (NumberFormatException e) {
                    Log.e("PhenotypeFlag", "Invalid double value for " + b + ": " + value);
                }
                break;
        }
        return parsed;
    }
}
