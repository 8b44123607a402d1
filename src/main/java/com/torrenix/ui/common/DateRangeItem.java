/*
 * A serializable list entry that holds a date range pair and reports view type 1. The range getter
 * throws if range was never assigned.
 */
package com.torrenix.ui.common;

import com.base.ui.recyleview.ListItem;

import java.io.Serializable;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public class DateRangeItem implements ListItem, Serializable {
    public Pair range;

    public final Pair getRange() {
        Pair dateRange = this.range;
        if (dateRange != null) {
            return dateRange;
        }
        Intrinsics.throwUninitializedPropertyAccessException("range");
        throw null;
    }
    @Override
    public int getViewType() {
        return 1;
    }
}
