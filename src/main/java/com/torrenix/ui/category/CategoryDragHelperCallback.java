package com.torrenix.ui.category;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

import app.bill.CategoryStore;
import app.bill.CategoryType;
import app.bookkeeping.daily.CategoryAdapter;
import events.Analytics;
import kotlin.collections.MapsKt;

/**
 * Moves a category up or down its list by a long press and drag; the new order is saved at once,
 * and the lists that show categories reload when the row is dropped.
 */
public final class CategoryDragHelperCallback extends ItemTouchHelper.Callback {
  public final CategorySettingActivityFragment.CategoryListFragment fragment;

  public CategoryDragHelperCallback(CategorySettingActivityFragment.CategoryListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
    // Only vertical drags; the swipe flags are 0, so onSwiped is never called.
    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
  }

  @Override
  public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
    int from = viewHolder.getAdapterPosition();
    int to = target.getAdapterPosition();
    CategoryAdapter adapter = fragment.adapter;
    // The visible categories lead fragment.categories in the adapter's order, so one index serves
    // both lists; the hidden ones stay at the end.
    Collections.swap(adapter.items, from, to);
    Collections.swap(fragment.getCategories(), from, to);
    adapter.notifyItemMoved(from, to);
    // A copy is saved, so later swaps do not change the list handed to the store.
    ArrayList categories = new ArrayList(fragment.getCategories());
    if (fragment.getCategoryType() == CategoryType.INCOME) {
      CategoryStore.saveIncome(categories);
    } else {
      CategoryStore.saveExpenses(categories);
    }
    return true;
  }

  @Override
  public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
  }

  @Override
  public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
    super.clearView(recyclerView, viewHolder);
    // The lists reload once, when the row is dropped, not on every step of the drag.
    Analytics.shared.post("ReloadCategoryListNitifition", MapsKt.emptyMap());
  }
}
