/*
 * A DateRangeItem variant whose getViewType returns 2 instead of 1.
 */
package com.torrenix.ui.common;

public final class AlternateDateRangeItem extends DateRangeItem {
    @Override
    public final int getViewType() {
        return 2;
    }
}
