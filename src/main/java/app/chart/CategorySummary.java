/*
 * Immutable value that holds one category's entry count, summed amount and share, with equals and
 * hashCode over all four fields.
 */
package app.chart;

import java.math.BigDecimal;

import app.bill.Category;

import kotlin.jvm.internal.Intrinsics;

public final class CategorySummary {
    public final Category category;
    public final int count;
    /**
     * Compared with BigDecimal equals, so totals of 1.0 and 1.00 make two summaries unequal even
     * though the amounts match.
     */
    public final BigDecimal total;
    public final double percent;

    public CategorySummary(Category category, int count, BigDecimal total, double percent) {
        this.category = category;
        this.count = count;
        this.total = total;
        this.percent = percent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategorySummary)) {
            return false;
        }
        CategorySummary other = (CategorySummary) obj;
        if (!Intrinsics.areEqual(this.category, other.category)) {
            return false;
        }
        if (this.count != other.count) {
            return false;
        }
        if (!Intrinsics.areEqual(this.total, other.total)) {
            return false;
        }
        // Unlike ==, Double.compare treats NaN as equal to NaN and treats 0.0 as different from
        // -0.0.
        return Double.compare(this.percent, other.percent) == 0;
    }

    @Override
    public final int hashCode() {
        // Fields fold in as ((category*31 + count)*31 + total)*31 + percentBits. A category hash
        // of 1, a count of 2, a total hash of 5 and a percent of 0.0 give ((31+2)*31+5)*31 =
        // 31868.
        int result = (this.category.hashCode() * 31 + this.count) * 31;
        result = (this.total.hashCode() + result) * 31;
        long bits = Double.doubleToLongBits(this.percent);
        return result + (int) (bits ^ bits >>> 32);
    }

    @Override
    public final String toString() {
        return "CategorySummary(category=" + this.category + ", count=" + this.count + ", total=" + this.total + ", percent=" + this.percent + ")";
    }
}
