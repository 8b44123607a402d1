package app.bookkeeping.daily;

import androidx.appcompat.widget.AppCompatImageView;

import app.bill.Category;
import app.collections.CollectionHelpers;
import app.databinding.ActivityDailyInputBinding;
import app.selection.SelectionListener;

import com.torrenix.ui.daily.DailyInputActivity;

import app.measurement.z3_2;

/**
 * Copies the selected category onto the current bill and redraws the category icon.
 */
public final class CategoryIconUpdater extends SelectionListener {
    public final CategoryDialog.CategoryListFragment fragment;

    public CategoryIconUpdater(CategoryDialog.CategoryListFragment owner) {
        super();
        this.fragment = owner;
    }

    @Override
    public final void onSelectionChanged() {
        CategoryDialog.CategoryListFragment owner = this.fragment;
        m6.i_2 tracker = owner.selectionTracker;
        if (tracker != null) {
            Category category = (Category) CollectionHelpers.first(tracker.b());
            // The host activity must be a DailyInputActivity or the cast fails.
            DailyInputActivity dailyInputActivity = (DailyInputActivity) owner.Y();
            z3_2.D(category, "key");
            // The bill is updated before the binding check, so it changes even when the icon
            // redraw throws.
            dailyInputActivity.currentItem.category = category;

            ActivityDailyInputBinding binding = dailyInputActivity.binding;
            if (binding == null) {
                z3_2.x0("binding");
                throw null;
            }
            AppCompatImageView imageView = (AppCompatImageView) binding.categoryIcon;
            z3_2.C(imageView, "binding.categoryIcon");
            com.bumptech.glide.d_2.R(imageView, category, true, true);
            return;
        }
        // A null tracker throws; the tracker must be set before selection events arrive.
        z3_2.x0("tracker");
        throw null;
    }

}
