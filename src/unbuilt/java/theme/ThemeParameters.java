/*
 * Value object for colors, typography and shapes, with field-by-field equality, a 31-based hash
 * and a readable string.
 */
package theme;

import f0.p3_2;
import f0.q5_2;
import f0.u_2;

import app.measurement.z3_2;

public final class ThemeParameters {

    public final u_2 colors;

    public final q5_2 typography;

    public final p3_2 shapes;

    public ThemeParameters(u_2 colors, q5_2 typography, p3_2 shapes) {
        this.colors = colors;
        this.typography = typography;
        this.shapes = shapes;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null also fails instanceof, so equals(null) returns false.
        if (!(obj instanceof ThemeParameters)) {
            return false;
        }

        ThemeParameters otherParams = (ThemeParameters) obj;


        // Each field pair goes to z3_2.r, and equals returns false at the first pair it rejects.
        if (!z3_2.r(colors, otherParams.colors)) {
            return false;
        }
        if (!z3_2.r(typography, otherParams.typography)) {
            return false;
        }
        if (!z3_2.r(shapes, otherParams.shapes)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int i = 0;
        // A null field adds 0. Example: null colors, typography hash 5 and shapes hash 2 give
        // (0*31+5)*31+2 = 157.
        int result = (((colors == null ? 0 : colors.hashCode()) * 31) + (typography == null ? 0 : typography.hashCode())) * 31;
        if (shapes != null) {
            i = shapes.hashCode();
        }
        return result + i;
    }

    public final String toString() {

        return "ThemeParameters(colors=" + colors + ", typography=" + typography + ", shapes=" + shapes + ")";
    }
}
