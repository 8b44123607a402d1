/*
 * Edge treatment that resets the given scope, then draws one straight line scaled by size and
 * factor.
 */
package app.shape;

import app.measurement.z3_2;

public final class ArcEdgeTreatment extends z3_2 {
    @Override
    public final void W(float factor, float size, SemanticsScope semanticsScope) {
        semanticsScope.reset(size * factor, 180.0f, 90.0f);
        double radius = size;
        double fraction = factor;
        // Since sin 90° is 1 and sin 0° is 0, size 10 with factor 0.5 gives a line ending at (5,
        // 0).
        semanticsScope.lineTo((float) (Math.sin(Math.toRadians(90.0f)) * radius * fraction), (float) (Math.sin(Math.toRadians(0.0f)) * radius * fraction));
    }
}
