/*
 * Relative layout that shows each intercepted touch event to its overlay view while touches are
 * not blocked, without taking the event from its children.
 */
package app.overlay;

import android.app.Activity;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import support.OverlayView;

/**
 * Layout that passes intercepted touch events on to its overlay view unless touches are blocked.
 */
public final class OverlayLayout extends RelativeLayout {
    public final OverlayView overlayView;
    public boolean touchBlocked;

    /**
     * The HTML and the two URLs are stored on a new OverlayView kept in overlayView.
     */
    public OverlayLayout(Activity context, String html, String baseUrl, String linkedUrl) {
        super(context);
        OverlayView view = new OverlayView(context);
        view.html = html;
        overlayView = view;

        view.baseUrl = baseUrl;
        overlayView.linkedUrl = linkedUrl;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (!touchBlocked) {
            overlayView.handleTouch(event);
        }
        // Always false, so the event still goes on to the children; the overlay view only observes
        // it.
        return false;
    }
}
