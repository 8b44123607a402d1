/*
 * Case table indexed by EntryType ordinal: EXPENSES 1, INCOME 2, anything else 0. A constant that
 * no longer exists at run time leaves its slot at 0.
 */
package app.bookkeeping.daily;

import app.bill.EntryType;

public abstract class EntryTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[EntryType.values().length];
        try {
            iArr[EntryType.EXPENSES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {

        }
        try {
            iArr[EntryType.INCOME.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {

        }
        $EnumSwitchMapping$0 = iArr;
    }
}
