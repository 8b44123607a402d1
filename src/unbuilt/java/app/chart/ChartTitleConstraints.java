/*
 * Stateless function object whose y reads the c field of the h2.f_2 it receives as parent. It
 * pairs e with parent.c and g with parent.e through nd.f_2.w, and d with parent.b through nd.f_2.x
 * with 0.0f and 6.
 */
package app.chart;

import app.measurement.z3_2;

public final class ChartTitleConstraints extends uf.g_2 implements tf.c_2 {
    public static final ChartTitleConstraints INSTANCE = new ChartTitleConstraints();

    public ChartTitleConstraints() {
        super(1);
    }

    @Override // tf.c_2
    public final Object y(Object obj) {
        h2.f_2 constrainAs = (h2.f_2) obj;
        z3_2.D(constrainAs, "$this$constrainAs");
        h2.g_2 parent = constrainAs.c;
        h2.i_2 parentStart = parent.c;
        nd.f_2.w(constrainAs.e, parentStart);
        nd.f_2.w(constrainAs.g, parent.e);
        nd.f_2.x(constrainAs.d, parent.b, 0.0f, 6);
        return jf.k_2.a;
    }
}
