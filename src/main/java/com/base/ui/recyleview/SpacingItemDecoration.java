/*
 * Adds the same spacing, in pixels, on both sides of every item along one axis, chosen by the
 * orientation value.
 */
package com.base.ui.recyleview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int orientation;
    public final int spacing;

    public SpacingItemDecoration(int spacing, int orientation) {
        this.spacing = spacing;
        this.orientation = orientation;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // Orientation 1 pads left and right, and any other value pads top and bottom. Each item
        // gets the spacing on both sides, so with spacing 8, adjacent items end up 16 px apart and
        // the outer edges get 8.
        if (this.orientation == 1) {
            outRect.left = this.spacing;
            outRect.right = this.spacing;
        } else {
            outRect.top = this.spacing;
            outRect.bottom = this.spacing;
        }
    }
}
