package app.subscribe;

import billing.PurchaseState;

/**
 * Maps PurchaseState ordinals to switch cases: RESTORED gives 1, SUCCESS gives 2, all others 0.
 */
public abstract class PurchaseStateMap {
    public static final int[] $SwitchMap$billing$PurchaseState;

    static {
        int[] ordinals = new int[PurchaseState.values().length];
        try {
            ordinals[PurchaseState.RESTORED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PurchaseState.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$billing$PurchaseState = ordinals;
    }
}
