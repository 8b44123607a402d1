/*
 * Holds the chart screen's constant composable texts as static lambdas, so each use shares one
 * instance instead of creating a new lambda per composition. All of them go through the two text
 * helpers, which resolve a string resource and then draw it with Compose's Text and its default
 * styling.
 */
package composables;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import com.hg.moneymanager.budgetapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The chart screen's fixed texts: the week, month and year chips (HEADER, ROW, TABLE_FOOTER), the
 * two tabs, the top bar's actions (none) and the item shown when no bill is in the range.
 */
public final class ChartContent {
    public static final Function3 HEADER = (scope, composer, changed) -> text(R.string.chart_period_week, (Composer) composer);
    public static final Function3 ROW = (scope, composer, changed) -> text(R.string.chart_period_month, (Composer) composer);
    public static final Function3 TABLE_FOOTER = (scope, composer, changed) -> text(R.string.chart_period_year, (Composer) composer);
    /**
     * Draws nothing and only returns Unit.
     */
    public static final Function3 SUBTITLE = (scope, composer, changed) -> Unit.INSTANCE;
    public static final Function3 SUMMARY = (scope, composer, changed) -> text(R.string.chart_empty, (Composer) composer);
    public static final Function2 FIRST_TAB = (composer, changed) -> text(R.string.chart_tab_category, (Composer) composer);
    public static final Function2 SECOND_TAB = (composer, changed) -> text(R.string.chart_tab_trend, (Composer) composer);

    private ChartContent() {
    }

    /**
     * Looks the string up through the composer, so it is read from the current composition's
     * resources.
     */
    public static Unit text(int id, Composer composer) {
        return text(StringResources_androidKt.stringResource(id, composer, 0), composer);
    }

    public static Unit text(String text, Composer composer) {
        // The last argument 0x1FFFC has every bit from 2 to 16 set, so every parameter except the
        // text (bit 0) and the modifier (bit 1) takes Text's default. The zeros and nulls passed
        // for them are ignored.
        TextKt.Text(text, Modifier.Companion, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 0, 0, 0x1FFFC);
        return Unit.INSTANCE;
    }
}
