package app.chart;

import f0.a3_2;

import app.measurement.z3_2;

/**
 * Returns true for any sheet value other than HalfExpanded, so that state cannot be reached.
 */
public final class NotHalfExpandedCheck extends uf.g_2 implements tf.c_2 {
    public static final NotHalfExpandedCheck INSTANCE = new NotHalfExpandedCheck();

    public NotHalfExpandedCheck() {
        super(1);
    }

    @Override // tf.c_2
    public final Object y(Object obj) {
        a3_2 it = (a3_2) obj;
        z3_2.D(it, "it");
        return Boolean.valueOf(it != a3_2.HalfExpanded);
    }
}
