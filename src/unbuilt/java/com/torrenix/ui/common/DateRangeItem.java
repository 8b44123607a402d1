package com.torrenix.ui.common;

import com.base.ui.recyleview.ListItem;

import java.io.Serializable;

import core.DateRange;

import app.measurement.Intrinsics;

/**
 * Serializable so lists of items can be placed in a fragment Bundle.
 */
public class DateRangeItem implements ListItem, Serializable {
    public DateRange range;

    /**
     * Throws when read before range is assigned.
     */
    public final DateRange getRange() {
        DateRange dateRange = this.range;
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
