/*
 * Value that holds the amount summed over a date range for one category type, with equality over
 * range, amount and type.
 */
package app.chart;

import android.util.Range;

import java.math.BigDecimal;

import app.bill.CategoryType;

import kotlin.jvm.internal.Intrinsics;

public final class DateRangeTypeSummary {
    public final Range range;
    public final BigDecimal amount;
    public final CategoryType categoryType;


    public DateRangeTypeSummary(Range range, BigDecimal bigDecimal, CategoryType categoryType) {
        this.range = range;
        this.amount = bigDecimal;
        this.categoryType = categoryType;

    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DateRangeTypeSummary)) {
            return false;
        }
        DateRangeTypeSummary dateRangeTypeSummary = (DateRangeTypeSummary) obj;
        // The category type is compared by reference, while the amount uses BigDecimal equals, so
        // 5.0 and 5.00 are unequal.
        return Intrinsics.areEqual(this.range, dateRangeTypeSummary.range) && Intrinsics.areEqual(this.amount, dateRangeTypeSummary.amount) && this.categoryType == dateRangeTypeSummary.categoryType;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this hash calls hashCode on each field directly, so none of range, amount
        // or category type may be null here.
        return (((this.range.hashCode() * 31) + this.amount.hashCode()) * 31) + this.categoryType.hashCode();
    }

    @Override
    public final String toString() {
        return "DateRangeSummary4Type(range=" + this.range + ", amount=" + this.amount + ", categoryType=" + this.categoryType + ")";
    }
}
