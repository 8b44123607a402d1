package app.chart;

import com.torrenix.ui.chart.v2.ChartActivity;

import java.util.List;

import app.measurement.z3_2;

import app.ui.c1_2;

/**
 * Callbacks for the chart tab; classId chooses which behaviour runs.
 */
public final /* synthetic */ class ChartDisposeEffect extends uf.g_2 implements tf.c_2 {
    public final /* synthetic */ int classId;
    public final /* synthetic */ ChartActivity $this_ChartTab;

    public ChartDisposeEffect(ChartActivity chartActivity, int classId) {
        super(1);
        this.classId = classId;
        this.$this_ChartTab = chartActivity;
    }

    @Override // tf.c_2
    public final Object y(Object obj) {
        jf.k_2 unit = jf.k_2.a;
        int classId = this.classId;
        ChartActivity chartActivity = this.$this_ChartTab;
        switch (classId) {
            case 0:
                z3_2.D((i0.n0_2) obj, "$this$DisposableEffect");
                // Returns the dispose handler for the effect, built with the activity.
                return new c1_2(8, chartActivity);
            case 1: {
                List list = (List) obj;
                int defaultTab = ChartActivity.DEFAULT_TAB;
                // Any list update reloads the daily items, and the list itself is never read.
                chartActivity.loadDailyItems();
                return unit;
            }
            default:
                // Only the BAN choice triggers a reload; every other choice does nothing.
                if ((ChoiceState) obj == ChoiceState.BAN) {
                    int defaultTab = ChartActivity.DEFAULT_TAB;
                    chartActivity.loadDailyItems();
                }
                return unit;
        }
    }
}
