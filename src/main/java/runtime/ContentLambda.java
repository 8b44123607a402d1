/*
 * Composes the category filter sheet as one row, and an optional list, per section. For each
 * section list it counts how many of its categories the current CategoryFilterArgs selects, and
 * turns that count into a tri-state box. The row holds that box, the section's title and an expand
 * button, and the list of categories is added below when that section's visibility state is true.
 * The first CategoryFilterArgs in filters supplies the selection, and visibleStates holds one
 * MutableState per section. ChartToggleAction and CategoryFilterAction both get the section's
 * index to act on.
 */
package runtime;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.material.CheckboxKt;
import androidx.compose.material.IconButtonKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.state.ToggleableState;

import com.hg.moneymanager.budgetapp.R;
import com.torrenix.ui.chart.v2.ChartActivity;

import java.util.List;
import java.util.Set;

import app.chart.CategoryFilterAction;
import app.chart.CategoryFilterArgs;
import app.chart.ChartListItems;
import app.chart.ChartToggleAction;
import app.chart.ComposeDp;
import composables.ChartContent;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

/**
 * The category filter sheet: an income and an expense section, each with a box that picks or
 * drops the whole section, its title and a button that opens its list of categories (each with a
 * box); the lists open for subscribers only.
 */
public final class ContentLambda extends Lambda implements Function3 {
    /**
     * One MutableState<Boolean> per section, indexed like sections; index 0 is titled as income
     * and every other index as expense.
     */
    public final List visibleStates;
    public final List filters;
    public final List sections;
    public final ChartActivity activity;
    public final int kind;

    public ContentLambda(List visibleStates, List filters, List sections, ChartActivity activity, int kind) {
        super(3);
        this.visibleStates = visibleStates;
        this.filters = filters;
        this.sections = sections;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object columnScope, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Only the first CategoryFilterArgs counts; with none, selected stays null, chosen stays 0
        // and every section shows Off.
        CategoryFilterArgs filter = CollectionsKt.firstOrNull(CollectionsKt.filterIsInstance(this.filters, CategoryFilterArgs.class));
        Set selected = filter == null ? null : filter.categories;
        for (int index = 0; index < this.sections.size(); index++) {
            List section = (List) this.sections.get(index);
            int chosen = 0;
            for (Object category : section) {
                if (selected != null && selected.contains(category)) {
                    chosen++;
                }
            }
            // Example: in a section of 4 categories, 0 chosen is Off, 4 is On and 2 is
            // Indeterminate; an empty section has chosen 0 and shows Off.
            ToggleableState state = chosen == 0 ? ToggleableState.Off : chosen == section.size() ? ToggleableState.On : ToggleableState.Indeterminate;
            int title = index == 0 ? R.string.income_category : R.string.expense_category;
            // Reading the state during composition ties this sheet to it, so flipping a section's
            // visibility recomposes the sheet.
            boolean visible = (Boolean) ((MutableState) this.visibleStates.get(index)).getValue();
            // A copy of the loop index that the row lambda can capture, since index itself changes
            // on each pass.
            int at = index;
            RowKt.Row(Modifier.Companion, null, null, (rowScope, row, rowChanged) -> {
                CheckboxKt.TriStateCheckbox(state, new ChartToggleAction(state, this.activity, this.sections, at), null, false, null, null, row, 0, 60);
                ChartContent.text(title, row);
                IconButtonKt.IconButton(new CategoryFilterAction(this.activity, this.visibleStates, at), null, false, null,
                        (c, f) -> ChartContent.text(visible ? R.string.chart_collapse : R.string.chart_expand, (Composer) c), row, 0, 14);
                return Unit.INSTANCE;
            }, composer, 0, 7);
            // The replaceable group wraps the optional list, so the composer can tell a section's
            // shown and hidden shapes apart across recompositions.
            composer.startReplaceableGroup(-1751262315);
            if (visible) {
                // The list's height is bounded to at most 300, so a long section scrolls inside
                // the sheet rather than growing without limit.
                LazyDslKt.LazyColumn(ComposeDp.heightIn(Modifier.Companion, 0, 300), null, null, false, null, null, null, false, listScope -> {
                    // One item per category; ChartListItems gets the section and the filter to
                    // draw each category with its own box.
                    listScope.items(section.size(), null, item -> null, (Function4) ComposableLambdaKt.composableLambdaInstance(-1580432010, true, new ChartListItems(section, filter, this.activity)));
                    return Unit.INSTANCE;
                }, composer, 0, 254);
            }
            composer.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
