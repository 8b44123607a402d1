package app.bookkeeping.daily;

import androidx.recyclerview.widget.RecyclerView;

import app.bill.Category;
import app.collections.CollectionHelpers;
import app.selection.SelectionListener;

import com.base.ui.recyleview.ListAdapter;

import app.measurement.z3_2;

/**
 * Scrolls the category list to the newly selected category.
 */
public final class CategoryScrollAction extends SelectionListener {

    public final CategoryDialog.CategoryListFragment fragment;

    public CategoryScrollAction(CategoryDialog.CategoryListFragment owner) {
        super();
        this.fragment = owner;
    }

    @Override
    public final void onSelectionChanged() {
        CategoryDialog.CategoryListFragment owner = this.fragment;
        m6.i_2 tracker = owner.selectionTracker;
        if (tracker != null) {
            // Only the first selected key is used; a selection assumed non-empty is checked just
            // below.
            Category category = (Category) CollectionHelpers.first(tracker.b());
            com.google.android.gms.internal.auth.n_2 innerBinding = owner.innerBinding;
            if (innerBinding != null) {
                RecyclerView recyclerView = (RecyclerView) innerBinding.c;
                ListAdapter adapter = owner.adapter;
                if (adapter != null) {
                    z3_2.D(category, "category");
                    // If the category is not in the adapter, indexOf gives -1 and that is passed
                    // to the scroll call.
                    recyclerView.b0(adapter.items.indexOf(category));
                    return;
                } else {
                    z3_2.x0("adapter");
                    throw null;
                }
            } else {
                z3_2.x0("innerBinding");
                throw null;
            }
        }
        // A null tracker throws; the tracker must be set before the selection can change.
        z3_2.x0("tracker");
        throw null;
    }

}
