/*
 * An immutable range of integer positions, with equality and hashing based on both bounds. The
 * constructor enforces start >= 0 and end >= start.
 */
package app.lazy;

import app.ui.UiHelpers;

public final class LazyInterval {
    public final int end;
    public final int start;

    /**
     * The fields are assigned before the checks, but a failed check throws, so no invalid instance
     * escapes. Example: (2,5) and (4,4) are accepted; (-1,3) and (5,2) throw
     * IllegalArgumentException.
     */
    public LazyInterval(int i, int i2) {
        this.start = i;
        this.end = i2;
        if (!(i >= 0)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (!(i2 >= i)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LazyInterval)) {
            return false;
        }
        LazyInterval lazyInterval = (LazyInterval) obj;
        if (this.start != lazyInterval.start || this.end != lazyInterval.end) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Equals 31*start + end, for example (2,5) gives 67. This matches equals, which compares
        // the same two fields.
        return Integer.hashCode(this.end) + (Integer.hashCode(this.start) * 31);
    }

    public final String toString() {
        return UiHelpers.appendClosed(new StringBuilder("Interval(start=").append(this.start).append(", end="), this.end, ')');
    }
}
