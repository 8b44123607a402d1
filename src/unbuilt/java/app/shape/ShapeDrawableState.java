/*
 * Shared constant state for a shape drawable. It holds the appearance model, tints, tint mode,
 * paint style, padding, scale, alpha, translation, elevation, insets, clipping and an elevation
 * overlay. One constructor starts from defaults around a given appearance model. The other copies
 * every field from an existing state, giving padding its own Rect while sharing the other object
 * references. newDrawable hands this state to a new ShapeModelDrawable, so drawables made from it
 * start from the same values.
 */
package app.shape;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ShapeDrawableState extends Drawable.ConstantState {

    /**
     * Never assigned by the first constructor, so it starts at Java's default of 0.
     */
    public float cornerRadius;
    public ColorStateList fillTint;
    public ColorStateList strokeTint;
    public ColorStateList textTint;
    public ColorStateList backgroundTint;
    public PorterDuff.Mode tintMode;
    public Rect padding;
    public Paint.Style paintStyle;
    public ShapeAppearanceModel shapeAppearance;
    /**
     * Defaults of 1 for both scales, 255 for alpha and 0 for translation, elevation and insets
     * describe an unscaled, opaque, unshifted shape.
     */
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public int alpha = 255;
    public float translationX = 0.0f;
    public float translationY = 0.0f;
    public float elevation = 0.0f;
    public int insetLeft = 0;
    public int insetTop = 0;
    public int insetRight = 0;
    public int insetBottom = 0;
    public boolean clipped = false;
    public fb.a_2 elevationOverlay;

    /**
     * Only the appearance model comes from the argument. Tints, padding and the overlay start
     * null, the tint mode is SRC_IN and the paint style is FILL_AND_STROKE.
     */
    public ShapeDrawableState(ShapeAppearanceModel shapeAppearanceModel) {
        this.fillTint = null;
        this.strokeTint = null;
        this.textTint = null;
        this.backgroundTint = null;
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.padding = null;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        this.shapeAppearance = shapeAppearanceModel;
        this.elevationOverlay = null;
    }

    /**
     * The defaults set first are then overwritten by the source's values. Tint lists, the
     * appearance model and the overlay are shared references, not copies.
     */
    public ShapeDrawableState(ShapeDrawableState shapeDrawableState) {
        this.fillTint = null;
        this.strokeTint = null;
        this.textTint = null;
        this.backgroundTint = null;
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.padding = null;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        this.shapeAppearance = shapeDrawableState.shapeAppearance;
        this.elevationOverlay = shapeDrawableState.elevationOverlay;
        this.cornerRadius = shapeDrawableState.cornerRadius;
        this.fillTint = shapeDrawableState.fillTint;
        this.strokeTint = shapeDrawableState.strokeTint;
        this.tintMode = shapeDrawableState.tintMode;
        this.backgroundTint = shapeDrawableState.backgroundTint;
        this.alpha = shapeDrawableState.alpha;
        this.scaleX = shapeDrawableState.scaleX;
        this.insetRight = shapeDrawableState.insetRight;
        this.insetLeft = shapeDrawableState.insetLeft;
        this.clipped = shapeDrawableState.clipped;
        this.scaleY = shapeDrawableState.scaleY;
        this.translationX = shapeDrawableState.translationX;
        this.translationY = shapeDrawableState.translationY;
        this.elevation = shapeDrawableState.elevation;
        this.insetTop = shapeDrawableState.insetTop;
        this.insetBottom = shapeDrawableState.insetBottom;
        this.textTint = shapeDrawableState.textTint;
        this.paintStyle = shapeDrawableState.paintStyle;
        // Padding gets its own Rect, so changing one state's padding leaves the source's
        // unchanged. A null source padding keeps this one null.
        if (shapeDrawableState.padding != null) {
            this.padding = new Rect(shapeDrawableState.padding);
        }
    }

    @Override
    public final int getChangingConfigurations() {
        // Returns 0, so this state reports no configuration-change bits.
        return 0;
    }

    @Override
    public Drawable newDrawable() {
        // Each call passes this same state object to a new drawable and sets dirty on it before
        // returning.
        ShapeModelDrawable drawable = new ShapeModelDrawable(this);
        drawable.dirty = true;
        return drawable;
    }
}
