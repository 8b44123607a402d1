package app.subscribe;

import billing.ResultCode;

/**
 * Maps ResultCode ordinals to switch cases: RESTORED gives 1, SUCCESS gives 2, all others 0.
 */
public abstract class PurchaseStateMap {
    public static final int[] $SwitchMap$billing$PurchaseState;

    static {
        int[] ordinals = new int[ResultCode.values().length];
        try {
            ordinals[ResultCode.RESTORED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ResultCode.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$billing$PurchaseState = ordinals;
    }
}
