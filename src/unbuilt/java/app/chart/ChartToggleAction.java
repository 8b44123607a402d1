package app.chart;

import com.torrenix.ui.chart.v2.ChartActivity;

import java.util.List;

/**
 * Click action for a section header chip that toggles every category in one section at once.
 */
public final /* synthetic */ class ChartToggleAction extends uf.g_2 implements tf.a_2 {
    public final /* synthetic */ int $index;
    public final /* synthetic */ List $sectionList;
    public final /* synthetic */ r1.a_2 $state;
    public final /* synthetic */ ChartActivity $this_ChipSectionHeader;

    public ChartToggleAction(r1.a_2 state, ChartActivity chartActivity, List list, int index) {
        super(0);
        this.$state = state;
        this.$this_ChipSectionHeader = chartActivity;
        this.$sectionList = list;
        this.$index = index;
    }

    @Override // tf.a_2
    public final Object i() {
        r1.a_2 on = r1.a_2.On;
        r1.a_2 state = this.$state;
        int index = this.$index;
        List $sectionList = this.$sectionList;
        ChartActivity chartActivity = this.$this_ChipSectionHeader;
        // When the chip is On, the section's categories are unselected; in any other state they
        // are selected.
        if (state == on) {
            ChartActivity.unselectCategories(chartActivity, kf.o_2.L1((Iterable) $sectionList.get(index)));
        } else {
            ChartActivity.selectCategories(chartActivity, kf.o_2.L1((Iterable) $sectionList.get(index)));
        }
        return jf.k_2.a;
    }
}
