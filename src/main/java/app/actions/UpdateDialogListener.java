package app.actions;

import android.content.DialogInterface;

import app.store.StoreLauncher;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class UpdateDialogListener implements DialogInterface.OnClickListener {

    public final boolean openStore;
    public final Ref.ObjectRef newVersionPackage;

    public UpdateDialogListener(boolean openStore, Ref.ObjectRef newVersionPackage) {
        this.openStore = openStore;
        this.newVersionPackage = newVersionPackage;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {

        Ref.ObjectRef newVersionPackage = this.newVersionPackage;
        Intrinsics.checkNotNullParameter(newVersionPackage, "$newVersionPackage");
        dialog.dismiss();
        // The dialog is dismissed for every button. The store is opened only when openStore is
        // set, with both a market URI and a web URL built from newVersionPackage.element.
        if (openStore) {
            StoreLauncher.openStore("market://details?id=" + newVersionPackage.element, "http://play.google.com/store/apps/details?id=" + newVersionPackage.element);
        }
    }
}
