package app.chart;

import app.measurement.z3_2;

/**
 * Same constraints as the bottom block: start and end on the parent, top on the parent's top.
 */
public final class ChartLabelConstraints extends uf.g_2 implements tf.c_2 {
    public static final ChartLabelConstraints INSTANCE = new ChartLabelConstraints();

    public ChartLabelConstraints() {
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
