/*
 * Maps each CategoryType ordinal to a case number: INCOME 1, EXPENSES 2, any other constant 0.
 * Each store is guarded, so a constant missing at run time leaves its slot at 0.
 */
package app.bookkeeping.daily;

import app.bill.CategoryType;

public abstract class EntryTypeReverseSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[CategoryType.values().length];
        try {
            iArr[CategoryType.INCOME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {

        }
        try {
            iArr[CategoryType.EXPENSES.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {

        }
        $EnumSwitchMapping$0 = iArr;
    }
}
