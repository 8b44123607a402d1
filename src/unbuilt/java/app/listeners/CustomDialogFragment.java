package app.listeners;

import android.app.Dialog;
import android.os.Bundle;

import db.AlertBuilder;

import app.task2.CompatDialogFragment;

/**
 * Dialog fragment built from an optional AlertBuilder.
 */
public final class CustomDialogFragment extends CompatDialogFragment {
    public AlertBuilder dialogHelper;

    @Override
    public final Dialog i0(Bundle bundle) {
        Dialog dialog;
        AlertBuilder builder = this.dialogHelper;
        // Without a builder, the default dialog from the superclass is used.
        if (builder != null) {
            dialog = builder.createDialog();
        } else {
            dialog = super.i0(bundle);
        }
        return dialog;
    }
}
