/*
 * Connects one ValueState to Compose by variant. Variant 0 copies the state's number into the
 * graphics layer's alpha each time the layer block runs. Any other variant, used as a
 * DisposableEffect body, returns a new ResetLambda of kind 6 built on the same state.
 */
package app.lambdas;

import i0.ValueState;

import jf.UnitResult;

import app.measurement.Checks;

import app.ui.ResetLambda;

import tf.Callback;

import uf.LambdaBase;

public final class GraphicsLayerLambda extends LambdaBase implements Callback {
    public final int variant;
    public final ValueState state;

    public GraphicsLayerLambda(ValueState state, int variant) {
        super(1);
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                z0.LayerProperties graphicsLayer = (z0.LayerProperties) obj;
                Checks.checkParameter(graphicsLayer, "$this$graphicsLayer");
                graphicsLayer.alpha = ((Number) this.state.getValue()).floatValue();
                return UnitResult.INSTANCE;
            default:
                Checks.checkParameter((i0.DisposableScope) obj, "$this$DisposableEffect");
                return new ResetLambda(6, this.state);
        }
    }
}
