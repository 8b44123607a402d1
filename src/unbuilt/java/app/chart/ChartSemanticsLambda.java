/*
 * Function object keyed by classId that holds an h2.w_2 as $this_ChartFooter. y casts its argument
 * to q1.t_2 and passes it to applySemantics. There, z3_2.D receives it with the name
 * $this$semantics, then h2.y_2.a receives it with the held h2.w_2. Every case, 0 to 2 and default,
 * runs these same steps, and y returns jf.k_2.a.
 */
package app.chart;

import app.measurement.z3_2;

public final /* synthetic */ class ChartSemanticsLambda extends uf.g_2 implements tf.c_2 {
    public final /* synthetic */ int classId;
    public final /* synthetic */ h2.w_2 $this_ChartFooter;

    /**
     * Any int is accepted as classId; values other than 0, 1 and 2 take the default case, which
     * runs the same calls.
     */
    public /* synthetic */ ChartSemanticsLambda(h2.w_2 layoutInfo, int classId) {
        super(1);
        this.classId = classId;
        this.$this_ChartFooter = layoutInfo;
    }

    public final void applySemantics(q1.t_2 semantics) {
        int classId = this.classId;
        h2.w_2 $this_ChartFooter = this.$this_ChartFooter;
        switch (classId) {
            case 0:
                z3_2.D(semantics, "$this$semantics");
                h2.y_2.a(semantics, $this_ChartFooter);
                return;
            case 1:
                z3_2.D(semantics, "$this$semantics");
                h2.y_2.a(semantics, $this_ChartFooter);
                return;
            case 2:
                z3_2.D(semantics, "$this$semantics");
                h2.y_2.a(semantics, $this_ChartFooter);
                return;
            default:
                z3_2.D(semantics, "$this$semantics");
                h2.y_2.a(semantics, $this_ChartFooter);
                return;
        }
    }

    @Override // tf.c_2
    public final Object y(Object obj) {
        jf.k_2 unit = jf.k_2.a;
        switch (this.classId) {
            case 0:
                // An argument that is not a q1.t_2 fails this cast before applySemantics runs.
                applySemantics((q1.t_2) obj);
                return unit;
            case 1:
                applySemantics((q1.t_2) obj);
                return unit;
            case 2:
                applySemantics((q1.t_2) obj);
                return unit;
            default:
                applySemantics((q1.t_2) obj);
                return unit;
        }
    }
}
