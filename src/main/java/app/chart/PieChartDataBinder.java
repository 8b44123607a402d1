/*
 * When a slice is picked, it collects the bills of the bound data set whose category equals the
 * entry's data. It stores that list in the activity's sheetStates under dailyItem_list_4_show. It
 * then launches, in the activity's lifecycle scope, the coroutine that RefreshCoroutineKt.refresh
 * builds for the sheet state stored under bottom_sheet_state.
 */
package app.chart;

import androidx.compose.material.ModalBottomSheetState;
import androidx.lifecycle.LifecycleOwnerKt;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.torrenix.ui.chart.v2.ChartActivity;

import java.util.ArrayList;

import app.bill.Bill;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Holds the pie chart together with the data set it is bound to; a selected slice shows the bills
 * of its category in the bills sheet.
 */
public final class PieChartDataBinder implements OnChartValueSelectedListener {
    public final PieChart chart;
    public final PieChartDataSet dataSet;

    public PieChartDataBinder(PieChart chart, PieChartDataSet pieChartDataSet) {
        this.chart = chart;
        this.dataSet = pieChartDataSet;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // The chart must have been created with a ChartActivity as its context, or this cast
        // throws.
        ChartActivity activity = (ChartActivity) chart.getContext();
        ArrayList bills = new ArrayList();
        for (Object bill : dataSet.data) {
            // Matching uses equals between the bill's category and the entry's data, so the entry
            // must carry the category object itself; entry data of another type or null matches no
            // bill.
            if (((Bill) bill).getCategory().equals(e.getData())) {
                bills.add(bill);
            }
        }
        // The list is written before the coroutine is launched, so the refresh starts with the new
        // bills in place; when nothing matches, an empty list is stored.
        activity.sheetStates.put("dailyItem_list_4_show", bills);
        ModalBottomSheetState sheetState = (ModalBottomSheetState) activity.sheetStates.get("bottom_sheet_state");
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                RefreshCoroutineKt.refresh(sheetState));
    }

    @Override
    public void onNothingSelected() {
    }
}
