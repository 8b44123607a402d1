/*
 * Adapts a Kotlin one-argument function to the date picker's positive-button listener and hands
 * the selection to it unchanged. The which value chooses a switch branch, but both branches do the
 * same thing. Callers that pass 0 and callers that pass 1 therefore get identical behaviour, and a
 * null callback fails the check on click.
 */
package com.torrenix.ui.common;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DateSelectionCallback implements MaterialPickerOnPositiveButtonClickListener {
    public final int which;
    public final Function1 callback;

    public DateSelectionCallback(int which, Function1 callback) {
        this.which = which;
        this.callback = callback;
    }

    @Override
    public final void onPositiveButtonClick(Object obj) {
        int i = this.which;
        Function1 callback = this.callback;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            default:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
        }
    }
}
