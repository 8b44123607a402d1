/*
 * Dialog fragment that builds its dialog from the MaterialAlertDialogBuilder in dialogHelper,
 * falling back to the default AppCompat dialog when none is set.
 */
package app.listeners;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class CustomDialogFragment extends AppCompatDialogFragment {
    /**
     * Read only in onCreateDialog, so it has to be assigned before the fragment is shown.
     */
    public MaterialAlertDialogBuilder dialogHelper;

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog;
        MaterialAlertDialogBuilder builder = this.dialogHelper;
        if (builder != null) {
            dialog = builder.create();
        } else {
            dialog = super.onCreateDialog(bundle);
        }
        return dialog;
    }
}
