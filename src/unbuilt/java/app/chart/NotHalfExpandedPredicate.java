package app.chart;

import f0.a3_2;

import app.measurement.z3_2;

/**
 * Identical check: every sheet value except HalfExpanded is accepted.
 */
public final class NotHalfExpandedPredicate extends uf.g_2 implements tf.c_2 {
    public static final NotHalfExpandedPredicate INSTANCE = new NotHalfExpandedPredicate();

    public NotHalfExpandedPredicate() {
        super(1);
    }

    @Override // tf.c_2
    public final Object y(Object obj) {
        a3_2 it = (a3_2) obj;
        z3_2.D(it, "it");
        return Boolean.valueOf(it != a3_2.HalfExpanded);
    }
}
