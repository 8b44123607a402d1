/*
 * Single-choice selection over the items of a CategoryAdapter. At most one Category is selected at
 * a time. select replaces it, refreshes the rows of the old and new item so their check state
 * redraws, and then notifies every registered observer. matches and getSelectedItems both read
 * that single selection.
 */
package app.category;

import app.bookkeeping.daily.CategoryAdapter;
import app.bill.Category;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import selection.SelectionObserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public final class SelectionTracker implements SelectionFilter {

    public final CategoryAdapter adapter;

    /**
     * Observers run in insertion order on every select call, and adding the same observer twice
     * keeps one entry.
     */
    public final LinkedHashSet<SelectionObserver> listeners;

    public Category selected;

    public SelectionTracker(final CategoryAdapter category, final ArrayList<Category> groupedList) {
        adapter = category;
        listeners = new LinkedHashSet<>();
    }

    @Override
	public final boolean matches(final Object o) {
        final Category current = this.selected;
        // The argument is cast to Category, so a non-Category throws ClassCastException. With no
        // selection the answer is false.
        return  current != null && current.equals((Object)((Category)o));
    }

    /**
     * Returns a one-element list holding the selection, or an empty list when nothing is selected.
     */
    public final List<Category> getSelectedItems() {
        final Category category = selected;
        final boolean d = category != null;
        List emptyList;
        if (d) {
            Intrinsics.checkNotNull(category);
            emptyList = CollectionsKt.listOf(category);
        }
        else {
            if (d) throw new NoWhenBranchMatchedException();
            else emptyList = CollectionsKt.emptyList();
        }
        return emptyList;
}

    public final boolean select(final Object o) {
        Intrinsics.checkNotNullParameter((Category)o, "e");
        // areEqual uses equals, so selecting an item equal to the current one refreshes no rows
        // and the method returns false.
        final boolean n = Intrinsics.areEqual(this.selected, (Object)((Category)o));
        if (!n) {
            final Category selected = this.selected;
            this.selected = (Category)o;
            if (selected != null) {
                // Refresh the row of the previously selected item
                final CategoryAdapter adapter = this.adapter;
                adapter.getClass();
                int index = adapter.items.indexOf(selected);
                adapter.notifyItemRangeChanged(index, 1);
            }
            // The newly selected row is refreshed too, so it shows its check mark.
            int newIndex = this.adapter.items.indexOf(o);
            if (newIndex >= 0) {
                this.adapter.notifyItemRangeChanged(newIndex, 1);
            }
        }
        
        // Observers are notified even when the selection did not change.
        final Iterator<SelectionObserver> listener = this.listeners.iterator();
        while (listener.hasNext()) {
            listener.next().onChanged();
        }
        return !n;

    }
}
