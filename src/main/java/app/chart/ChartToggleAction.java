/*
 * Click handler for a chip section header. When the header's ToggleableState is On, it passes
 * every category of section index to ChartActivity.removeCategories. For Off or Indeterminate it
 * passes them to addCategories instead, so a partly selected section takes the add path.
 */
package app.chart;

import androidx.compose.ui.state.ToggleableState;

import com.torrenix.ui.chart.v2.ChartActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final /* synthetic */ class ChartToggleAction extends Lambda implements Function0 {
    public final /* synthetic */ int $index;
    public final /* synthetic */ List $sectionList;
    public final /* synthetic */ ToggleableState $state;
    public final /* synthetic */ ChartActivity $this_ChipSectionHeader;

    public ChartToggleAction(ToggleableState state, ChartActivity chartActivity, List list, int index) {
        super(0);
        this.$state = state;
        this.$this_ChipSectionHeader = chartActivity;
        this.$sectionList = list;
        this.$index = index;
    }

    @Override
    public final Object invoke() {
        ToggleableState on = ToggleableState.On;
        ToggleableState state = this.$state;
        int index = this.$index;
        List $sectionList = this.$sectionList;
        ChartActivity chartActivity = this.$this_ChipSectionHeader;
        if (state == on) {
            // The section's entry must be Iterable. It is turned into a Set first, so a category
            // listed twice in it is passed only once.
            ChartActivity.removeCategories(chartActivity, CollectionsKt.toSet((Iterable) $sectionList.get(index)));
        } else {
            ChartActivity.addCategories(chartActivity, CollectionsKt.toSet((Iterable) $sectionList.get(index)));
        }
        return Unit.INSTANCE;
    }
}
