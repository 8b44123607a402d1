/*
 * Singleton FlagProvider whose getFlag reads a Boolean from a static flag holder, unboxes it and
 * returns it boxed as an Object.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.l9_2;
import com.google.android.gms.internal.measurement.m9_2;
import com.google.android.gms.internal.measurement.n9_2;

public final class FlagSupplier implements FlagProvider {
    public static final FlagSupplier INSTANCE = new FlagSupplier();

    @Override
    public final Object getFlag() {
        ((n9_2) (m9_2) l9_2.b.a.b()).getClass();
        return ((Boolean) n9_2.a.b()).booleanValue();
    }
}
