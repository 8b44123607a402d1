/*
 * Turns a set of categories into a condition fragment that can be joined onto a wider condition,
 * and compares instances by that set alone.
 */
package app.chart;

import java.util.Set;

import app.bill.Category;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryFilterArgs extends ChartDataSetBase {
    // Builds an SQL condition that matches the chosen category ids.
    @Override
    public final String getLabel() {
        String result = "";
        int index = 0;
        String ids = result;
        for (Category category : this.categories) {
            // A comma goes before every id after the first, so ids 3 and 7 give "3,7" with no
            // trailing separator.
            ids = index == 0 ? ids + category.getId() : ids + "," + category.getId();
            index++;
        }
        // An empty set adds nothing in the loop, so the empty starting value comes back and no
        // fragment is joined. Otherwise "3,7" becomes " or categoryId in(3,7)", whose leading
        // space and "or" let it follow an existing condition.
        return ids.length() > 0 ? " or categoryId in(" + ids + ")" : result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CategoryFilterArgs)) {
            return false;
        }
        CategoryFilterArgs categoryFilterArgs = (CategoryFilterArgs) other;
        return Intrinsics.areEqual(this.categories, categoryFilterArgs.categories);
    }

    @Override
    public final int hashCode() {
        return this.categories.hashCode();
    }

    @Override
    public final String toString() {
        return "CategoryFilterArgs(category=" + this.categories + ")";
    }
    public final Set<Category> categories;
    public CategoryFilterArgs(Set<Category> category) {
        this.categories = category;
    }

}
