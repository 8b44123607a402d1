/*
 * Builds the text of a chart filter chip inside Compose and draws it with a material Text. invoke
 * picks the label from the type of item: a date range filter prints both bounds with the given
 * format, and anything else is read as a category filter whose chosen count is compared with the
 * activity's category lists.
 */
package app.chart;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.hg.moneymanager.budgetapp.R;
import com.torrenix.ui.chart.v2.ChartActivity;

import java.text.DateFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * A filter chip's label: the date range, or how many categories are chosen (all of them, or a
 * count).
 */
public final class ChipLabel extends Lambda implements Function3 {
    public final ChartDataSetBase item;
    public final DateFormat dateFormat;
    public final ChartActivity activity;
    public final int kind;

    public ChipLabel(ChartDataSetBase item, DateFormat dateFormat, ChartActivity activity, int kind) {
        super(3);
        this.item = item;
        this.dateFormat = dateFormat;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object rowScope, Object composer, Object changed) {
        String label;
        if (this.item instanceof DateRangeFilterArgs) {
            DateRangeFilterArgs dates = (DateRangeFilterArgs) this.item;
            label = this.dateFormat.format(dates.range.getLower()) + " - " + this.dateFormat.format(dates.range.getUpper());
        } else {
            int count = ((CategoryFilterArgs) this.item).categories.size();
            // A count equal to every expense and income item means all; e.g. 12 expense and 5
            // income items with 17 chosen shows the all string, while 16 gives the plural with 16
            // used once to pick the form and once as the format argument.
            label = count == this.activity.expenseItems.size() + this.activity.incomeItems.size()
                    ? this.activity.getString(R.string.chart_all_categories)
                    : this.activity.getResources().getQuantityString(R.plurals.chart_categories, count, count);
        }
        TextKt.Text(label, Modifier.Companion, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 0, 0, 0x1FFFC);
        return Unit.INSTANCE;
    }
}
