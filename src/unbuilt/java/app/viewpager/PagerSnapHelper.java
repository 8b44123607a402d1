/*
 * A snap helper for the pager that reports no snap target while the PageScrollTracker at pager.n.c
 * has snapSuspended set, and otherwise defers to the base e. The cast throws if pager.n.c holds
 * another type.
 */
package app.viewpager;

import android.view.View;

import androidx.recyclerview.widget.j0_2;
import androidx.recyclerview.widget.w0_2;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerSnapHelper extends j0_2 {
    public final ViewPager2 pager;

    public PagerSnapHelper(ViewPager2 pager) {
        this.pager = pager;
    }

    @Override
    public final View e(w0_2 layoutManager) {
        if (((PageScrollTracker) pager.n.c).snapSuspended) {
            return null;
        }
        return super.e(layoutManager);
    }
}
