/*
 * Responder that turns a bring-into-view request into a View.requestRectangleOnScreen call and
 * returns Unit without suspending.
 */
package app.ui.scroll;

import android.graphics.Rect;
import android.view.View;

import base.UnitResult;

import common.CommonUtils;

import coroutine.DateSelector;

import functions.Callback0;

import geometry.BoundsRect;

import util.LayoutCoordinates;

public final class ViewBringIntoViewResponder implements BringIntoViewResponder {

    public final View view;

    public ViewBringIntoViewResponder(View view) {
        CommonUtils.checkNotNullParameter(view, "view");
        this.view = view;
    }

    @Override
    public final Object bringIntoView(LayoutCoordinates coordinates, Callback0 boundsProvider, DateSelector selector) {
        // The source's top-left position, held in a long, shifts the provider's rectangle before
        // conversion.
        long topLeftInRoot = androidx.compose.ui.layout.a_2.l(coordinates);
        BoundsRect bounds = (BoundsRect) boundsProvider.invoke();
        UnitResult unit = UnitResult.INSTANCE;
        // A null rectangle means nothing is requested, but Unit is still returned.
        if (bounds != null) {
            BoundsRect translatedBounds = bounds.translate(topLeftInRoot);
            // Float edges are cast to int, dropping fractions, so left 10.7 becomes 10.
            Rect rect = new Rect(
                    (int) translatedBounds.left, (int) translatedBounds.top,
                    (int) translatedBounds.right, (int) translatedBounds.bottom
            );
            // Passing false leaves the view free to animate the scroll.
            this.view.requestRectangleOnScreen(rect, false);
        }
        return unit;
    }
}
