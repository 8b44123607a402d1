/*
 * Wraps a one-argument callback and, by variant, either answers with the earliest DailyItem
 * modification time or passes a string result straight on. invoke is the entry point. Variant 11
 * treats its argument as an open SQLiteDatabase, runs a MIN query and hands the callback a Date or
 * null. Any other variant casts its argument to String and routes it through onStringResult, where
 * variant 12 also writes a debug log line when DebugFlags.enabled is set.
 */
package app.lambdas;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import debug.DebugFlags;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A database task picked by variant. This copy has variant 11: the time of the first bill, 12: a
 * closed database's path handed on with a log line, and the default: a path handed on.
 */
public final class DatabaseLambda extends Lambda implements Function1 {
    public final int variant;
    public final Function1 callback;

    /**
     * super(1) records an arity of one for the Kotlin Lambda base, matching the single-argument
     * invoke.
     */
    public DatabaseLambda(int variant, Function1 callback) {
        super(1);
        this.variant = variant;
        this.callback = callback;
    }

    public final void onStringResult(String str) {
        switch (this.variant) {
            case 12:
                Intrinsics.checkNotNullParameter(str, "it");
                if (DebugFlags.enabled) {
                    Log.d("app", "关闭数据库成功");
                }
                this.callback.invoke(str);
                return;
            default:
                Intrinsics.checkNotNullParameter(str, "it");
                this.callback.invoke(str);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 11: {
                SQLiteDatabase database = (SQLiteDatabase) obj;
                Intrinsics.checkNotNullParameter(database, "it");
                Cursor cursor = database.rawQuery("select MIN(lastModifyTimeInMillis) as minModifyTime from DailyItem", new String[0]);
                Date date = null;
                // MIN over an empty table gives a NULL minimum, and only a positive reading is
                // turned into a Date, so the callback otherwise receives null; for example, a
                // reading of 1000 gives a Date one second after the epoch.
                if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                    long minModifyTime = cursor.getLong(0);
                    if (minModifyTime > 0) {
                        Date earliest = new Date();
                        earliest.setTime(minModifyTime);
                        date = earliest;
                    }
                }
                cursor.close();
                this.callback.invoke(date);
                return Unit.INSTANCE;
            }
            case 12:
                onStringResult((String) obj);
                return Unit.INSTANCE;
            default:
                onStringResult((String) obj);
                return Unit.INSTANCE;
        }
    }
}
