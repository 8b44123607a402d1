/*
 * Turns a range of dates into an inclusive millisecond filter fragment and compares instances by
 * the range.
 */
package app.chart;

import android.util.Range;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class DateRangeFilterArgs extends ChartDataSetBase {

    public final Range range;

    public DateRangeFilterArgs(Range range) {
        this.range = range;
    }

    @Override
    public final String getLabel() {
        // Both ends of the range must be Date objects, or the casts fail. Ends at 1000 and 2000 ms
        // give " timeInMillis>=1000 and timeInMillis<=2000", with both bounds included.
        return " timeInMillis>=" + ((Date) this.range.getLower()).getTime()
                + " and timeInMillis<=" + ((Date) this.range.getUpper()).getTime();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DateRangeFilterArgs)) {
            return false;
        }
        return Intrinsics.areEqual(this.range, ((DateRangeFilterArgs) obj).range);
    }

    @Override
    public final int hashCode() {
        return this.range.hashCode();
    }

    @Override
    public final String toString() {
        return "DateRangeFilterArgs(range=" + this.range + ")";
    }
}
