/*
 * Case-number table for ExpandMode, indexed by ordinal: expand 1, collsped 2, all 3. A constant
 * missing at run time leaves its slot at 0 instead of failing class initialization.
 */
package app.bookkeeping.daily;

public abstract class ExpandModeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[ExpandMode.values().length];
        try {
            iArr[ExpandMode.expand.ordinal()] = 1;
        } catch (NoSuchFieldError e) {

        }
        try {
            iArr[ExpandMode.collsped.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {

        }
        try {
            iArr[ExpandMode.all.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {

        }
        $EnumSwitchMapping$0 = iArr;
    }
}
