/*
 * Singleton options value whose equality and hash ignore instance state. hashCode always hashes
 * the same fixed nine-entry array of false values and nulls, so every instance returns one number.
 * equals rejects any object of another type. Same-type objects pass only through five calls to
 * d_2.V with null arguments.
 */
package app.signin2;

import com.bumptech.glide.d_2;

import java.util.Arrays;

public final class DefaultRequestOptions implements w9.b_2 {
    public static final DefaultRequestOptions INSTANCE = new DefaultRequestOptions();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DefaultRequestOptions)) {
            return false;
        }
        ((DefaultRequestOptions) obj).getClass();
        return d_2.V(null, null) && d_2.V(null, null) && d_2.V(null, null) && d_2.V(null, null) && d_2.V(null, null);
    }

    @Override
    public final int hashCode() {
        Object[] values = new Object[9];
        Boolean falseValue = Boolean.FALSE;
        values[0] = falseValue;
        values[1] = falseValue;
        values[2] = null;
        values[3] = falseValue;
        values[4] = falseValue;
        values[5] = null;
        values[6] = null;
        values[7] = null;
        values[8] = null;
        return Arrays.hashCode(values);
    }
}
