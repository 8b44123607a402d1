/*
 * Dialog button handler whose behaviour is fixed by the int given at construction. Type 0 records
 * a declined rating, and type 1 opens the app's store listing; both set HasGrade=true in the
 * common_setting preferences and report a UM_KEY_RATE event. Every other type only null-checks the
 * dialog argument and does nothing more.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;


import java.util.HashMap;

import app.util.AppHelpers;

import app.ads.BaseApplication;

import app.store.StoreLauncher;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Branch selector; only 0 and 1 have effects, and all other values, including unlisted ones,
     * behave alike.
     */
    public final int type;

    public DialogClickListener(int i) {
        this.type = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(dialogInterface, "<anonymous parameter 0>");
                // Rate -1 is the same value the rating dialog's cancel button reports, so both
                // decline paths look identical in analytics.
                HashMap hashMap = new HashMap();
                hashMap.put("rate", "-1");
                AppHelpers.reportEvent(BaseApplication.instance, "UM_KEY_RATE", hashMap);
                SharedPreferences sharedPreferences = BaseApplication.instance.getSharedPreferences("common_setting", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026g\", Context.MODE_PRIVATE)");
                // commit() writes synchronously, so the flag is persisted before the handler
                // returns.
                sharedPreferences.edit().putBoolean("HasGrade", true).commit();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(dialogInterface, "<anonymous parameter 0>");
                // openStore receives two targets built from the same package name: a market-scheme
                // link first and a web store link second.
                StoreLauncher.openStore("market://details?id=".concat(StoreLauncher.getPackageName()), "http://play.google.com/store/apps/details?id=".concat(StoreLauncher.getPackageName()));
                SharedPreferences sharedPreferences2 = BaseApplication.instance.getSharedPreferences("common_setting", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "context.getSharedPrefere\u2026g\", Context.MODE_PRIVATE)");
                // HasGrade is set here without looking at any score, so choosing this button
                // counts as rated.
                sharedPreferences2.edit().putBoolean("HasGrade", true).commit();
                HashMap hashMap2 = new HashMap();
                // This path has no star value to send, so it reports a fixed text value instead of
                // a number.
                hashMap2.put("rate", "未知");
                AppHelpers.reportEvent(BaseApplication.instance, "UM_KEY_RATE", hashMap2);
                return;
            case 2:
                // Types 2 to 7 and the default do nothing beyond the null check, so only the
                // dialog's own button handling follows.
                Intrinsics.checkNotNullParameter(dialogInterface, "<anonymous parameter 0>");
                return;
            case 3:
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                return;
            case 4:
                Intrinsics.checkNotNullParameter(dialogInterface, "<anonymous parameter 0>");
                return;
            case 5:
                Intrinsics.checkNotNullParameter(dialogInterface, "<anonymous parameter 0>");
                return;
            case 6:
                Intrinsics.checkNotNullParameter(dialogInterface, "<anonymous parameter 0>");
                return;
            case 7:
                Intrinsics.checkNotNullParameter(dialogInterface, "<anonymous parameter 0>");
                return;
            default:
                Intrinsics.checkNotNullParameter(dialogInterface, "<anonymous parameter 0>");
                return;
        }
    }
}
