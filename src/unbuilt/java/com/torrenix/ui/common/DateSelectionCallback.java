package com.torrenix.ui.common;

import com.google.android.material.datepicker.u_2;

import functions.Callback;

import app.measurement.Intrinsics;

/**
 * Forwards the picker's selection to the wrapped callback; both tags do the same thing.
 */
public final class DateSelectionCallback implements u_2 {
    public final int which;
    public final Callback callback;

    public DateSelectionCallback(int which, Callback callback) {
        this.which = which;
        this.callback = callback;
    }

    @Override
    public final void a(Object obj) {
        int i = this.which;
        Callback callback = this.callback;
        switch (i) {
            case 0:
                int i2 = BottomDateRangeSelector.CustomDateRangeFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            default:
                int i3 = BottomDateRangeSelector.CustomDateRangeFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
        }
    }
}
