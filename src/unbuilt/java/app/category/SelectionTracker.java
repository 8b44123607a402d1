package app.category;

import app.bookkeeping.daily.CategoryAdapter;
import app.bill.Category;
import collections.EmptyList;
import helpers.ActionBarHelper;
import kotlin.NoWhenBranchMatchedException;
import runtime.Checks;
import selection.SelectionObserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Single selection: at most one category is selected at a time.
 */
public final class SelectionTracker implements SelectionFilter {

    public final CategoryAdapter adapter;

    public final LinkedHashSet<SelectionObserver> listeners;

    public Category selected;

    /**
     * groupedList is not stored or read.
     */
    public SelectionTracker(final CategoryAdapter category, final ArrayList<Category> groupedList) {
        adapter = category;
        listeners = new LinkedHashSet<>();
    }

    @Override
	public final boolean matches(final Object o) {
        final Category current = this.selected;
        // A null selection matches nothing.
        return  current != null && current.equals((Object)((Category)o));
    }

    public final List<Category> getSelectedItems() {
        final Category category = selected;
        final boolean d = category != null;
        List emptyList;
        if (d) {
            Checks.checkNotNull(category);
            emptyList = ActionBarHelper.listOf(category);
        }
        else {
            if (d) throw new NoWhenBranchMatchedException();
            else emptyList = EmptyList.INSTANCE;
        }
        return (List)emptyList;
}

    public final boolean select(final Object o) {
        Checks.checkNotNullParameter((Category)o, "e");
        // Selecting the current item again changes nothing, but observers are still notified.
        final boolean n = Checks.areEqual(this.selected, (Object)((Category)o));
        if (!n) {
            final Category selected = this.selected;
            this.selected = (Category)o;
            if (selected != null) {
                // Refresh the row of the previously selected item
                final CategoryAdapter adapter = this.adapter;
                adapter.getClass();
                // indexOf returns -1 if the old item is no longer in the list, and that value is
                // passed on unchanged.
                int index = adapter.items.indexOf(selected);
                adapter.observable.notifyRangeChanged(index, null, 1);
            }
        }
        
        final Iterator<SelectionObserver> listener = this.listeners.iterator();
        while (listener.hasNext()) {
            ((SelectionObserver)listener.next()).onChanged();
        }
        // True only when the selection actually changed.
        return !n;

    }
}
