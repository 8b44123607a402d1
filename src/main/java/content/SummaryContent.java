package content;

import androidx.compose.runtime.Composer;

import com.hg.moneymanager.budgetapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The chart screen's back button label (ICON) and the screen content drawn under its two sheets
 * (FOOTER, EMPTY): the screen itself is composed beside them, so they draw nothing.
 */
public final class SummaryContent {
    /**
     * Uses ChartContent.text, so the label matches the chart's other texts.
     */
    public static final Function2 ICON = (composer, changed) -> composables.ChartContent.text(R.string.chart_back, (Composer) composer);
    /**
     * FOOTER and EMPTY stay empty because the screen itself is composed beside the sheets.
     */
    public static final Function2 FOOTER = (composer, changed) -> Unit.INSTANCE;
    public static final Function2 EMPTY = (composer, changed) -> Unit.INSTANCE;

    private SummaryContent() {
    }
}
