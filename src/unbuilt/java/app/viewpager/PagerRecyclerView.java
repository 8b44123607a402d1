/*
 * The RecyclerView that a ViewPager2 hosts. Touch handling is allowed only while pager.r is true.
 * Accessibility events are stamped with pager.d as a single-item range and then passed to the
 * pager's t for further setup.
 */
package app.viewpager;

import android.content.Context;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerRecyclerView extends RecyclerView {
    public final ViewPager2 pager;

    public PagerRecyclerView(ViewPager2 pager, Context context) {
        super(context, null);
        this.pager = pager;
    }

    @Override
    public final void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        // pager.d is used as both from and to index, so each event covers exactly one item.
        event.setFromIndex(pager.d);
        event.setToIndex(pager.d);
        pager.t.onInitializeEventInfo(event);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // While pager.r is false both touch methods return false without calling super, so the
        // list neither intercepts nor scrolls.
        return pager.r && super.onInterceptTouchEvent(event);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return pager.r && super.onTouchEvent(event);
    }

    @Override
    public final CharSequence getAccessibilityClassName() {
        // getClass() throws NullPointerException if pager.t is null; the class name returned is
        // the RecyclerView's own.
        pager.t.getClass();
        return super.getAccessibilityClassName();
    }
}
