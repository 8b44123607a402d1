package app.chart;

import android.content.Context;
import android.content.Intent;

import com.torrenix.ui.chart.v2.ChartActivity;

import i0.e2_2;

import java.util.List;

import util.ActivityUtils;

/**
 * Toggles a category filter entry for subscribers; everyone else is sent to the subscription
 * screen.
 */
public final /* synthetic */ class CategoryFilterAction extends uf.g_2 implements tf.a_2 {
    public final /* synthetic */ int $index;
    public final /* synthetic */ List $sectionList;
    public final /* synthetic */ ChartActivity $this_CategoryFilterListItem;

    public CategoryFilterAction(ChartActivity chartActivity, List list, int index) {
        super(0);
        this.$this_CategoryFilterListItem = chartActivity;
        this.$sectionList = list;
        this.$index = index;
    }

    @Override // tf.a_2
    public final Object i() {
        int defaultTab = ChartActivity.DEFAULT_TAB;
        ChartActivity chartActivity = this.$this_CategoryFilterListItem;
        Context applicationContext = chartActivity.getApplicationContext();
        if (ActivityUtils.isSubscribed(applicationContext)) {
            List $sectionList = this.$sectionList;
            int index = this.$index;
            // The entry at index holds a Boolean state; the new value written back is its
            // negation.
            s0.q_2 state = (s0.q_2) $sectionList.get(index);
            Boolean checked = !(Boolean) ((e2_2) (s0.q_2) $sectionList.get(index)).getValue();
            ((e2_2) state).b(checked);
        } else {
            Intent intent = new Intent("android.intent.action.subscribe.introduce");
            // Limiting the intent to this package keeps the custom action inside the app.
            intent.setPackage(chartActivity.getPackageName());
            intent.putStringArrayListExtra("productId", uf.f_2.n(new String[]{"2008", "2009", "2010"}));
            intent.putExtra("productType", "subs");
            // Source tag identifying where the subscription prompt was opened from.
            intent.putExtra("source", "chart_category_filter");
            chartActivity.startActivity(intent);
        }
        return jf.k_2.a;
    }
}
