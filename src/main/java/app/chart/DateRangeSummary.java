/*
 * Value that pairs a date range with its income and expense summaries, either of which may be
 * null, with equality over all three fields.
 */
package app.chart;

import android.util.Range;

import kotlin.jvm.internal.Intrinsics;

public final class DateRangeSummary {
    public final Range range;
    public final DateRangeTypeSummary incomeSummary;
    public final DateRangeTypeSummary expenseSummary;

    public DateRangeSummary(Range range, DateRangeTypeSummary incomeSummary, DateRangeTypeSummary expenseSummary) {
        this.range = range;
        this.incomeSummary = incomeSummary;
        this.expenseSummary = expenseSummary;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DateRangeSummary)) {
            return false;
        }
        DateRangeSummary dateRangeSummary = (DateRangeSummary) obj;
        // Intrinsics.areEqual accepts null on either side, so two summaries that both lack an
        // income summary still compare equal.
        return Intrinsics.areEqual(this.range, dateRangeSummary.range) && Intrinsics.areEqual(this.incomeSummary, dateRangeSummary.incomeSummary) && Intrinsics.areEqual(this.expenseSummary, dateRangeSummary.expenseSummary);
    }

    @Override
    public final int hashCode() {
        // Null summaries count as 0, so a range hash of 2 with null income and expense gives (2*31
        // + 0)*31 + 0 = 1922. The range itself must not be null.
        return (((this.range.hashCode() * 31) + (this.incomeSummary == null ? 0 : this.incomeSummary.hashCode())) * 31) + (this.expenseSummary != null ? this.expenseSummary.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "DateRangeSummary(range=" + this.range + ", incomeSummary=" + this.incomeSummary + ", expenseSummary=" + this.expenseSummary + ")";
    }
}
