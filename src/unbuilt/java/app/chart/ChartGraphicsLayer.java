/*
 * Stateless function object whose y takes a z0.b0_2 receiver, sets its o field to true and its n
 * field to c0.h_2.a(2), then returns jf.k_2.a.
 */
package app.chart;

import app.measurement.z3_2;

public final class ChartGraphicsLayer extends uf.g_2 implements tf.c_2 {
    public static final ChartGraphicsLayer INSTANCE = new ChartGraphicsLayer();

    public ChartGraphicsLayer() {
        super(1);
    }

    @Override // tf.c_2
    public final Object y(Object obj) {
        z0.b0_2 graphicsLayerScope = (z0.b0_2) obj;
        z3_2.D(graphicsLayerScope, "$this$graphicsLayer");
        graphicsLayerScope.o = true;
        graphicsLayerScope.n = c0.h_2.a(2);
        return jf.k_2.a;
    }
}
