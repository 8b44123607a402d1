package app.bookkeeping.daily;

import app.bill.EntryType;

/**
 * Only EXPENSES maps to 1; every other ordinal maps to 0.
 */
public abstract class ExpensesSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[EntryType.values().length];
        try {
            iArr[EntryType.EXPENSES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {

        }
        $EnumSwitchMapping$0 = iArr;
    }
}
