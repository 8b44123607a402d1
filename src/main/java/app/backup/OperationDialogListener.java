/*
 * Dialog button listener that runs a supplied no-argument function when clicked. Code 0 is used
 * for a cancel operation and any other code for a try operation. Both branches only null-check the
 * function and the dialog and then invoke the function, so the two behave the same.
 */
package app.backup;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import com.torrenix.ui.backup.BackupActivity;

import kotlin.jvm.functions.Function0;

public final class OperationDialogListener implements DialogInterface.OnClickListener {

    /**
     * Separates cancel (0) from try (any other value), but only in the parameter names the null
     * checks report.
     */
    public final int action;

    public final Function0 operation;

    public OperationDialogListener(Function0 callback0, int action) {
        this.action = action;
        this.operation = callback0;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int action = this.action;
        Function0 callback0 = this.operation;
        switch (action) {
            case 0: {
                // reading the static field makes sure BackupActivity is initialized
                Intrinsics.checkNotNullParameter(callback0, "$cancelOperation");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                callback0.invoke();
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(callback0, "$tryOperation");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                callback0.invoke();
                break;
            }
        }
    }
}
