/*
 * Draws the trailing text of a chart filter chip in Compose; the item, activity and list it holds
 * do not change what is shown, since invoke only writes one fixed string resource.
 */
package billing;

import androidx.compose.runtime.Composer;

import com.hg.moneymanager.budgetapp.R;
import com.torrenix.ui.chart.v2.ChartActivity;

import java.util.List;

import app.chart.ChartDataSetBase;
import composables.ChartContent;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * A filter chip's trailing mark: the chip opens a choice.
 */
public final class ChartItemAction extends Lambda implements Function2 {
    public final ChartDataSetBase item;
    public final ChartActivity activity;
    public final List items;
    public final int kind;

    public ChartItemAction(ChartDataSetBase item, ChartActivity activity, List items, int kind) {
        super(2);
        this.item = item;
        this.activity = activity;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Returns whatever the text call returns rather than Unit.
        return ChartContent.text(R.string.chart_chip_more, (Composer) composer);
    }
}
