/*
 * Selection observer that copies the first selected category of a category list fragment into the
 * current bill of the hosting DailyInputActivity, then redraws that activity's category icon. The
 * fragment's tracker and the activity's binding must both be set before a selection change
 * arrives. If either is missing, an uninitialized-property exception naming it is thrown.
 */
package app.bookkeeping.daily;

import androidx.appcompat.widget.AppCompatImageView;

import app.bill.Category;
import app.category.SelectionTracker;
import app.util.AppHelpers;
import com.hg.moneymanager.budgetapp.databinding.ActivityDailyInputBinding;
import selection.SelectionObserver;

import com.torrenix.ui.daily.DailyInputActivity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryIconUpdater extends SelectionObserver {
    public final CategoryDialog.CategoryListFragment fragment;

    public CategoryIconUpdater(CategoryDialog.CategoryListFragment owner) {
        super();
        this.fragment = owner;
    }

    @Override
    public final void onChanged() {
        CategoryDialog.CategoryListFragment owner = this.fragment;
        SelectionTracker tracker = owner.tracker;
        if (tracker != null) {
            // Kotlin's first() throws NoSuchElementException on an empty selection, so at least
            // one item must be selected.
            Category category = CollectionsKt.first(tracker.getSelectedItems());
            // requireActivity throws when the fragment is detached, and the cast fails unless the
            // host is a DailyInputActivity.
            DailyInputActivity dailyInputActivity = (DailyInputActivity) owner.requireActivity();
            Intrinsics.checkNotNullParameter(category, "key");
            // The bill is updated before the binding is checked, so the model changes even when
            // the check below throws.
            dailyInputActivity.currentItem.setCategory(category);

            ActivityDailyInputBinding binding = dailyInputActivity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppCompatImageView imageView = binding.categoryIcon;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.categoryIcon");
            AppHelpers.loadCategoryIcon(imageView, category, true, true);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tracker");
        throw null;
    }

}
