/*
 * Value holder for a pie chart: the Range covered, the data list (PieChartDataBinder reads its
 * elements as Bill), a summary list and the CategoryType. equals, hashCode and toString are built
 * from all four fields, with categoryType compared by identity as an enum.
 */
package app.chart;

import android.util.Range;

import app.bill.CategoryType;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PieChartDataSet extends ChartItem {
    public final Range range;
    public final List data;
    public final List summary;
    public final CategoryType categoryType;

    public PieChartDataSet(Range range, ArrayList data, List summary, CategoryType categoryType) {
        // Only categoryType is checked for null. hashCode calls hashCode on range, data and
        // summary, so all three must be non-null before a data set is hashed.
        Intrinsics.checkNotNullParameter(categoryType, "categoryType");
        this.range = range;
        this.data = data;
        this.summary = summary;
        this.categoryType = categoryType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PieChartDataSet)) {
            return false;
        }
        PieChartDataSet pieChartDataSet = (PieChartDataSet) obj;
        if (!Intrinsics.areEqual(this.range, pieChartDataSet.range)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, pieChartDataSet.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.summary, pieChartDataSet.summary)) {
            return false;
        }
        return this.categoryType == pieChartDataSet.categoryType;
    }

    @Override
    public final int hashCode() {
        // Example: range hash 1, data hash 2, summary hash 3 give 1 times 31 plus 2 = 33, times 31
        // plus 3 = 1026, times 31 = 31806, plus the categoryType hash. An enum's hash comes from
        // Object, so the total can differ between runs.
        return this.categoryType.hashCode() + ((this.summary.hashCode() + ((this.data.hashCode() + (this.range.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "PieBoardDataSet(range=" + this.range + ", data=" + this.data + ", summary=" + this.summary + ", categoryType=" + this.categoryType + ")";
    }
}
