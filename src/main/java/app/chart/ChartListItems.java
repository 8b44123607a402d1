/*
 * Row content for a lazy list of categories. For the category at the given index it draws a
 * full-width, vertically centred Row holding a Checkbox and then the category title. The box is
 * checked only when the filter state's categories set contains that category. Its change handler
 * is a BudgetTask built from the activity, the id 4 and the category.
 */
package app.chart;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material.CheckboxKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import com.torrenix.ui.chart.v2.ChartActivity;

import java.util.List;
import java.util.Set;

import app.bill.Category;
import billing.BudgetTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final /* synthetic */ class ChartListItems extends Lambda implements Function4 {
    public final /* synthetic */ ChartActivity $activity;
    public final /* synthetic */ CategoryFilterArgs $selected;
    public final /* synthetic */ List $this_ChartListItems;

    public ChartListItems(List list, CategoryFilterArgs filterState, ChartActivity chartActivity) {
        super(4);
        this.$this_ChartListItems = list;
        this.$selected = filterState;
        this.$activity = chartActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope itemScope = (LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changed = ((Number) obj4).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$items");
        int dirty;
        // When bits 0xe of changed are 0, the item scope's state is not known from the caller, so
        // the composer is asked: 4 marks it changed and 2 unchanged.
        if ((changed & 0xe) == 0) {
            dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        Composer skippingComposer;
        // index gets the same test in bits 0x70, with 32 for changed and 16 for unchanged. To
        // skip, the masked result must be 146. With changed 128 and neither argument changed,
        // dirty is 2 or 128, which is 130; adding 16 gives 146, and 146 masked by 0x2db stays 146.
        // With changed 0 the result is 18, so the row is always rebuilt.
        if ((((changed & 0x70) == 0 ? dirty | (composer.changed(index) ? 32 : 16) : dirty) & 0x2db) == 146
                && (skippingComposer = composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            // index must lie within the list; get throws otherwise.
            Category category = (Category) this.$this_ChartListItems.get(index);
            Modifier rowModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            RowKt.Row(rowModifier, Arrangement.INSTANCE.getStart(), verticalAlignment, (rowScope, row, rowChanged) -> {
                CategoryFilterArgs filterState = this.$selected;
                Set selectedCategories;
                boolean checked;
                // A null filter state or a null category set leaves the box unchecked rather than
                // throwing.
                if (filterState != null && (selectedCategories = filterState.categories) != null && selectedCategories.contains(category)) {
                    checked = true;
                } else {
                    checked = false;
                }
                CheckboxKt.Checkbox(checked, new BudgetTask(this.$activity, 4, category), null, false, null, null, row, 0, 60);
                TextKt.Text(category.getTitle(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, row, 0, 0, 131070);
                return Unit.INSTANCE;
            }, composer, 432, 0);
        }
        return Unit.INSTANCE;
    }
}
