/*
 * Click handler for one category filter row. When ActivityUtils.isVip reports true for the
 * application context, it flips the Boolean held by the MutableState at index in sectionList.
 * Otherwise it starts the subscription intro action inside this app, passing three product ids,
 * the subscription type and a source tag.
 */
package app.chart;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.MutableState;

import com.torrenix.ui.chart.v2.ChartActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import utils.ActivityUtils;

public final /* synthetic */ class CategoryFilterAction extends Lambda implements Function0 {
    public final /* synthetic */ int $index;
    public final /* synthetic */ List $sectionList;
    public final /* synthetic */ ChartActivity $this_CategoryFilterListItem;

    public CategoryFilterAction(ChartActivity chartActivity, List list, int index) {
        super(0);
        this.$this_CategoryFilterListItem = chartActivity;
        this.$sectionList = list;
        this.$index = index;
    }

    @Override
    public final Object invoke() {
        ChartActivity chartActivity = this.$this_CategoryFilterListItem;
        Context applicationContext = chartActivity.getApplicationContext();
        // VIP status is read again on every click, so the same row can toggle for one user and
        // open the subscribe screen for another.
        if (ActivityUtils.isVip(applicationContext)) {
            List $sectionList = this.$sectionList;
            int index = this.$index;
            // Each element of sectionList must be a MutableState holding a non-null Boolean: a
            // null value throws when the negation unboxes it, and an index outside the list throws
            // from get.
            MutableState state = (MutableState) $sectionList.get(index);
            Boolean checked = !(Boolean) ((MutableState) $sectionList.get(index)).getValue();
            state.setValue(checked);
        } else {
            Intent intent = new Intent("android.intent.action.subscribe.introduce");
            // setPackage limits the implicit intent to this app's own package, so only an activity
            // declared here can answer the custom action.
            intent.setPackage(chartActivity.getPackageName());
            intent.putStringArrayListExtra("productId", CollectionsKt.arrayListOf(new String[]{"2008", "2009", "2010"}));
            intent.putExtra("productType", "subs");
            intent.putExtra("source", "chart_category_filter");
            chartActivity.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
