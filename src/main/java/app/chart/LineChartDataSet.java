/*
 * Value holder for a line chart: the data list, the Range it covers, and flags telling whether
 * expense and income entries are present. equals, hashCode and toString all cover all four fields,
 * so two data sets with equal lists, equal ranges and matching flags compare equal.
 */
package app.chart;

import android.util.Range;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LineChartDataSet extends ChartItem {
    public final List data;
    public final Range range;
    public final boolean containExpense;
    public final boolean containIncome;

    public LineChartDataSet(List data, Range range, boolean containExpense, boolean containIncome) {
        // data and range are rejected when null, and the flags are primitives, so hashCode can
        // call hashCode on both objects without a null check.
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(range, "range");
        this.data = data;
        this.range = range;
        this.containExpense = containExpense;
        this.containIncome = containIncome;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LineChartDataSet)) {
            return false;
        }
        LineChartDataSet lineChartDataSet = (LineChartDataSet) obj;
        if (!Intrinsics.areEqual(this.data, lineChartDataSet.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.range, lineChartDataSet.range)) {
            return false;
        }
        if (this.containExpense != lineChartDataSet.containExpense) {
            return false;
        }
        return this.containIncome == lineChartDataSet.containIncome;
    }

    @Override
    public final int hashCode() {
        // The hash chains the four fields with multiplier 31, counting each flag as 1 or 0.
        // Example: data hash 1, range hash 2, both flags true gives 2 plus 31 = 33, times 31 =
        // 1023, plus 1 = 1024, times 31 = 31744, plus 1 = 31745.
        return ((((this.range.hashCode() + (this.data.hashCode() * 31)) * 31) + (this.containExpense ? 1 : 0)) * 31) + (this.containIncome ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "LineBoardDataSet(data=" + this.data + ", range=" + this.range + ", containExpense=" + this.containExpense + ", containIncome=" + this.containIncome + ")";
    }
}
