/*
 * Supplies accessibility for a ViewPager2 by describing it as a collection and exposing paging
 * actions. Node info reports the adapter's a() value as row or column count and adds scroll
 * actions. updatePageActions keeps the page left/right/up/down actions on the pager consistent
 * with pager.d, orientation and layout direction. onAttachedToRecyclerView must run before
 * attachAdapter or detachAdapter, because it creates the observer they register and unregister.
 * Paging is offered and performed only while pager.r is true.
 */
package app.viewpager;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.fragment.app.b0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.l0_2;
import androidx.viewpager2.widget.ViewPager2;

import app.accessibility.AccessibilityActionItem;
import app.bundle.MultiTypeHandler;
import app.provider.BaseAccessibilityProvider;
import app.task2.MultiTypeCommand;
import app.viewcompat.PeriodSummary;
import app.viewcompat.ViewTagStore;

import java.util.WeakHashMap;

public final class PagerAccessibilityDelegate extends BaseAccessibilityProvider {
    public final ViewPager2 pager;

    /**
     * Null until onAttachedToRecyclerView runs; attachAdapter and detachAdapter pass it on as is.
     */
    public PagerDataObserver observer;
    /**
     * These handlers are bound to the forward and backward page actions in updatePageActions.
     */
    public final MultiTypeHandler forwardAction = new MultiTypeHandler(9, this);
    public final MultiTypeCommand backwardAction = new MultiTypeCommand(7, this);

    public PagerAccessibilityDelegate(ViewPager2 pager) {
        super(pager);
        this.pager = pager;
    }

    public final void attachAdapter(l0_2 newAdapter) {
        // Actions are rebuilt before the observer is registered, because a new adapter can change
        // the count they depend on.
        updatePageActions();
        if (newAdapter != null) {
            newAdapter.l(observer);
        }
    }

    public final void detachAdapter(l0_2 oldAdapter) {
        if (oldAdapter != null) oldAdapter.a.unregisterObserver(observer);
    }

    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        WeakHashMap registry = ViewTagStore.registry;
        // 2 is View.IMPORTANT_FOR_ACCESSIBILITY_NO, so the inner RecyclerView is hidden from
        // accessibility and the pager itself is the exposed node.
        PeriodSummary.setImportantForAccessibility(recyclerView, 2);
        observer = new PagerDataObserver(1, this);
        final int accessibility = PeriodSummary.getImportantForAccessibility(pager);
        // Only the auto setting is raised to yes; an explicit value set on the pager is kept.
        if (accessibility == View.IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
            PeriodSummary.setImportantForAccessibility(pager, View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    public final void onInitializeNodeInfo(AccessibilityNodeInfo info) {
        int rowsCount = 0;
        int colsCount = 0;
        l0_2 adapter = pager.getAdapter();
        if (adapter != null) {
            // Horizontal pagers expose their pages as columns, vertical ones as rows
            if (pager.getOrientation() != ViewPager2.ORIENTATION_VERTICAL) {
                colsCount = adapter.a();
            } else {
                rowsCount = adapter.a();
            }
        }
        // For example, a horizontal pager whose adapter's a() is 5 reports 0 rows and 5 columns.
        final b0_2 collectionInfo = b0_2.d(rowsCount, colsCount, 0);
        info.setCollectionInfo((AccessibilityNodeInfo.CollectionInfo) collectionInfo.a);

        l0_2 adapter1 = pager.getAdapter();
        if (adapter1 == null) {
            return;
        }
        int adapterCount = adapter1.a();
        // With no adapter, a zero count or pager.r false, the node keeps its collection info but
        // gets no scroll actions and is not marked scrollable.
        if (adapterCount == 0) {
            return;
        }
        if (!pager.r) {
            return;
        }

        // With a count of 3: at pager.d 0 only forward is offered, at 1 both are offered, and at 2
        // only backward is offered.
        if (pager.d > 0) {
            info.addAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
        }
        if (pager.d < adapterCount - 1) {
            info.addAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
        }
        info.setScrollable(true);
    }

    public final void performPageAction(int action, Bundle arguments) {
        // Any action other than the two scroll actions throws IllegalStateException.
        final boolean isValidAction =
                action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD
                        || action == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD;
        if (!isValidAction) {
            throw new IllegalStateException();
        }

        // The target is always one page away from the current item; the move is done only while
        // pager.r is true, otherwise the request is dropped silently.
        final int desiredPage =
                action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD
                        ? pager.getCurrentItem() - 1
                        : pager.getCurrentItem() + 1;
        if (pager.r) {
            pager.c(desiredPage, true);
        }
    }

    public final void onInitializeEventInfo(AccessibilityEvent event) {
        // Reporting the legacy ViewPager class name makes accessibility services treat the pager
        // as that widget.
        event.setSource(pager);
        event.setClassName("androidx.viewpager.widget.ViewPager");
    }

    public final void updatePageActions() {
        // Removal of ACTION_PAGE_* is permitted even when RecyclerView can't scroll in that direction
        // (e.g. there can be no ACTION_PAGE_LEFT when the layout direction is LTR and the current
        // item is the first one), hence the removal is not inside the below if-block
        ViewTagStore.removeAccessibilityAction(pager, android.R.id.accessibilityActionPageLeft);
        // A notification follows each removal so the change is announced per action.
        ViewTagStore.notifyAccessibilityStateChanged(pager, 0);
        ViewTagStore.removeAccessibilityAction(pager, android.R.id.accessibilityActionPageRight);
        ViewTagStore.notifyAccessibilityStateChanged(pager, 0);
        ViewTagStore.removeAccessibilityAction(pager, android.R.id.accessibilityActionPageUp);
        ViewTagStore.notifyAccessibilityStateChanged(pager, 0);
        ViewTagStore.removeAccessibilityAction(pager, android.R.id.accessibilityActionPageDown);
        ViewTagStore.notifyAccessibilityStateChanged(pager, 0);
        if (pager.getAdapter() == null) {
            return;
        }

        // Stale actions are already removed above, so each early return leaves the pager with no
        // page actions.
        final int itemCount = pager.getAdapter().a();
        if (itemCount == 0) {
            return;
        }
        if (!pager.r) {
            return;
        }

        if (pager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
            // The layout is treated as right-to-left when pager.g.C() returns 1, which swaps the
            // page actions: forward becomes page left and backward becomes page right.
            boolean isRtl = pager.g.C() == 1;
            int forwardPageAction = isRtl ? android.R.id.accessibilityActionPageLeft : android.R.id.accessibilityActionPageRight;
            int backwardPageAction = isRtl ? android.R.id.accessibilityActionPageRight : android.R.id.accessibilityActionPageLeft;

            // The forward action is offered only when pager.d is below the last index, and the
            // backward action only when pager.d is above 0.
            if (pager.d < (itemCount - 1)) {
                ViewTagStore.replaceAccessibilityAction(
                        pager,
                        new AccessibilityActionItem(forwardPageAction, (String) null),
                        forwardAction
                );
            }
            if (pager.d > 0) {
                ViewTagStore.replaceAccessibilityAction(
                        pager,
                        new AccessibilityActionItem(backwardPageAction, (String) null),
                        backwardAction
                );
            }
        } else {
            // Vertical pagers always use page down for forward and page up for backward, whatever
            // the layout direction.
            if (pager.d < (itemCount - 1)) {
                ViewTagStore.replaceAccessibilityAction(
                        pager,
                        new AccessibilityActionItem(android.R.id.accessibilityActionPageDown, (String) null),
                        forwardAction
                );
            }
            if (pager.d > 0) {
                ViewTagStore.replaceAccessibilityAction(
                        pager,
                        new AccessibilityActionItem(android.R.id.accessibilityActionPageUp, (String) null),
                        backwardAction
                );
            }
        }
    }
}
