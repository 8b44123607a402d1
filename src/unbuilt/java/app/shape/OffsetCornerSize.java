/*
 * Corner size equal to an inner CornerSize's result plus a fixed offset, never below zero. The
 * constructor flattens chains of offset wrappers into a single offset over a non-offset inner
 * size. equals and hashCode both use that flattened inner size and offset.
 */
package app.shape;

import android.graphics.RectF;

import java.util.Arrays;

public final class OffsetCornerSize implements CornerSize {
    public final CornerSize inner;
    public final float offset;

    /**
     * Wrapping OffsetCornerSize(2, base) with offset 3 loops once and stores offset 5 over base,
     * so no chain of wrappers is kept.
     */
    public OffsetCornerSize(float offset, CornerSize cornerSize) {
        // Fold nested offsets into this one.
        while (cornerSize instanceof OffsetCornerSize) {
            offset += ((OffsetCornerSize) cornerSize).offset;
            cornerSize = ((OffsetCornerSize) cornerSize).inner;
        }
        this.inner = cornerSize;
        this.offset = offset;
    }

    @Override
    public final float getCornerSize(RectF rectF) {
        // The clamp applies after adding the offset. An inner 4 with offset -6 yields 0, not -2.
        return Math.max(0.0f, this.inner.getCornerSize(rectF) + this.offset);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OffsetCornerSize)) {
            return false;
        }
        OffsetCornerSize offsetCornerSize = (OffsetCornerSize) obj;
        CornerSize cornerSize = offsetCornerSize.inner;
        // Instances are equal only when the inner sizes are equal and the offsets compare equal
        // with !=.
        return !this.inner.equals(cornerSize) || this.offset != offsetCornerSize.offset ? false : equal;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.inner, Float.valueOf(this.offset)});
    }
}
