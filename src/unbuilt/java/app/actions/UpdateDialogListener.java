package app.actions;

import android.content.DialogInterface;

import app.measurement.KotlinSupport;
import app.ref.ResultHolder;
import app.store.StoreLauncher;

import com.torrenix.MainActivity;

public final class UpdateDialogListener implements DialogInterface.OnClickListener {

    public final boolean openStore;
    public final ResultHolder newVersionPackage;

    public UpdateDialogListener(boolean openStore, ResultHolder newVersionPackage) {
        this.openStore = openStore;
        this.newVersionPackage = newVersionPackage;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        int i2 = MainActivity.DEFAULT_INT;

        ResultHolder newVersionPackage = this.newVersionPackage;
        KotlinSupport.checkNotNullParameter(newVersionPackage, "$newVersionPackage");
        dialog.dismiss();
        // The dialog is dismissed for every button. The store is opened only when openStore is
        // set, with both a market URI and a web URL built from newVersionPackage.value.
        if (openStore) {
            StoreLauncher.openStoreOrWeb("market://details?id=" + newVersionPackage.value, "http://play.google.com/store/apps/details?id=" + newVersionPackage.value);
        }
    }
}
