/*
 * Function object holding two h2.g_2 values, first and second, and a classId. y casts its argument
 * to h2.f_2 and passes it to applyConstraints. Case 0 calls nd.f_2.w on g with first.e and
 * nd.f_2.x on d with second.d, 8 and 4. Every other id pairs e with first.e, d with first.b, g
 * with the receiver's own c.e and f with second.d. It then appends to constrainAs.b a u.m_2 built
 * from the receiver, 25 and an h2.t_2 of y1.z_2.h.
 */
package app.chart;

import app.measurement.z3_2;

public final /* synthetic */ class ConstraintLambda extends uf.g_2 implements tf.c_2 {
    public final /* synthetic */ int classId;
    public final /* synthetic */ h2.g_2 $layout1;
    public final /* synthetic */ h2.g_2 $layout2;

    public ConstraintLambda(h2.g_2 first, h2.g_2 second, int classId) {
        super(1);
        this.classId = classId;
        this.$layout1 = first;
        this.$layout2 = second;
    }

    public final void applyConstraints(h2.f_2 constrainAs) {
        int classId = this.classId;
        h2.g_2 second = this.$layout2;
        h2.g_2 first = this.$layout1;
        switch (classId) {
            case 0: {
                z3_2.D(constrainAs, "$this$constrainAs");
                nd.f_2.w(constrainAs.g, first.e);
                h2.j_2 secondBottom = second.d;
                // This call passes 8 and 4, where the default case passes 0.0f and 6 to the same
                // method.
                nd.f_2.x(constrainAs.d, secondBottom, 8, 4);
                return;
            }
            default: {
                z3_2.D(constrainAs, "$this$constrainAs");
                h2.i_2 firstEnd = first.e;
                nd.f_2.w(constrainAs.e, firstEnd);
                nd.f_2.x(constrainAs.d, first.b, 0.0f, 6);
                h2.i_2 parentEnd = constrainAs.c.e;
                nd.f_2.w(constrainAs.g, parentEnd);
                nd.f_2.x(constrainAs.f, second.d, 0.0f, 6);
                h2.t_2 dimension = new h2.t_2(y1.z_2.h);
                // The added u.m_2 holds constrainAs itself along with the dimension, so the entry
                // in constrainAs.b refers back to this same receiver.
                constrainAs.b.add(new u.m_2(constrainAs, 25, dimension));
                return;
            }
        }
    }

    @Override // tf.c_2
    public final Object y(Object obj) {
        jf.k_2 unit = jf.k_2.a;
        // Any classId other than 0 reaches the default case inside applyConstraints; the switch
        // here returns jf.k_2.a either way.
        switch (this.classId) {
            case 0:
                applyConstraints((h2.f_2) obj);
                return unit;
            default:
                applyConstraints((h2.f_2) obj);
                return unit;
        }
    }
}
