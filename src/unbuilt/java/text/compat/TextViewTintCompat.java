/*
 * Interface for views that accept a tint list and a tint mode for their compound drawables, with
 * one setter for each.
 */
package text.compat;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface TextViewTintCompat {
    void setSupportCompoundDrawablesTintList(ColorStateList colorStateList);

    void setSupportCompoundDrawablesTintMode(PorterDuff.Mode mode);
}
