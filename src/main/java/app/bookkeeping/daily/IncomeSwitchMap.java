/*
 * Maps each CategoryType ordinal to a case index: INCOME gets 1 and every other constant stays 0,
 * the default branch.
 */
package app.bookkeeping.daily;

import app.bill.CategoryType;

// Case indexes for switches over CategoryType.
public abstract class IncomeSwitchMap {
  public static final int[] $EnumSwitchMapping$0;

  static {
    int[] iArr = new int[CategoryType.values().length];
    try {
      iArr[CategoryType.INCOME.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    $EnumSwitchMapping$0 = iArr;
  }
}
