/*
 * Maps CategoryType ordinals to case indexes, EXPENSES 1 and INCOME 2, leaving 0 for any other
 * constant; each try skips a constant missing at run time.
 */
package app.bookkeeping.daily;

import app.bill.CategoryType;

// Case indexes for switches over CategoryType.
public abstract class TypeSwitchMap {
  public static final int[] $EnumSwitchMapping$0;

  static {
    int[] iArr = new int[CategoryType.values().length];
    try {
      iArr[CategoryType.EXPENSES.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      iArr[CategoryType.INCOME.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $EnumSwitchMapping$0 = iArr;
  }
}
