/*
 * Table indexed by CategoryType ordinal in which only EXPENSES gets case 1; every other type reads
 * 0.
 */
package app.bookkeeping.daily;

import app.bill.CategoryType;

public abstract class ExpensesSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[CategoryType.values().length];
        try {
            iArr[CategoryType.EXPENSES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {

        }
        $EnumSwitchMapping$0 = iArr;
    }
}
