/*
 * Selection observer that scrolls a category list fragment so its first selected category comes
 * into view. The category's position is its index in the adapter's item list. The tracker, the
 * inner binding and the adapter must all be set; a missing one throws an uninitialized-property
 * exception naming it.
 */
package app.bookkeeping.daily;

import androidx.recyclerview.widget.RecyclerView;

import app.bill.Category;
import app.category.SelectionTracker;
import selection.SelectionObserver;

import com.base.ui.recyleview.ListAdapter;

import com.hg.moneymanager.budgetapp.databinding.FragmentCategoryListBinding;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryScrollAction extends SelectionObserver {

    public final CategoryDialog.CategoryListFragment fragment;

    public CategoryScrollAction(CategoryDialog.CategoryListFragment owner) {
        super();
        this.fragment = owner;
    }

    @Override
    public final void onChanged() {
        CategoryDialog.CategoryListFragment owner = this.fragment;
        SelectionTracker tracker = owner.tracker;
        if (tracker != null) {
            // first() throws on an empty selection.
            Category category = CollectionsKt.first(tracker.getSelectedItems());
            FragmentCategoryListBinding innerBinding = owner.innerBinding;
            if (innerBinding != null) {
                RecyclerView recyclerView = innerBinding.categoryList;
                ListAdapter adapter = owner.adapter;
                if (adapter != null) {
                    Intrinsics.checkNotNullParameter(category, "category");
                    // The position is found by equality in adapter.items, so the selected Category
                    // has to match one of the adapter's items.
                    recyclerView.scrollToPosition(adapter.items.indexOf(category));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("innerBinding");
                throw null;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("tracker");
        throw null;
    }

}
