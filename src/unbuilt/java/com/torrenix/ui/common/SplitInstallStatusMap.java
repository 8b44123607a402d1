/*
 * Maps billing StatusCode constants, by ordinal, to the case numbers 1 to 4 that switches use. Any
 * code not listed maps to 0.
 */
package com.torrenix.ui.common;

import billing.StatusCode;

public abstract class SplitInstallStatusMap {
    public static final int[] $SwitchMap$billing$StatusCode;

    static {
        int[] is = new int[StatusCode.values().length];
        // Each entry has its own try, so a constant missing at run time skips only that entry and
        // the others are still filled in.
        try {
            is[StatusCode.SERVICE_UNAVAILABLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[StatusCode.OK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[StatusCode.NOT_OWNED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[StatusCode.PENDING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$billing$StatusCode = is;
    }
}
