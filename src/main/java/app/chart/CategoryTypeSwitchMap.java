/*
 * Lookup table from CategoryType ordinal to a switch case number: EXPENSES gives 1, INCOME gives
 * 2, and any other constant stays 0.
 */
package app.chart;

import app.bill.CategoryType;

public /* synthetic */ abstract class CategoryTypeSwitchMap {
    public static final int[] $SwitchMap$bill$CategoryType;

    static {
        int[] iArr = new int[CategoryType.values().length];
        // A NoSuchFieldError is swallowed so the table still builds, leaving that slot at 0.
        try {
            iArr[CategoryType.EXPENSES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[CategoryType.INCOME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$bill$CategoryType = iArr;
    }
}
