/*
 * Writes one Bill to the DailyItem table inside a transaction and reports the outcome on
 * DailyItemDb's work queue. The kind set at construction chooses between delete and save. Save
 * inserts when the Bill has no positive id and otherwise updates the row whose uid matches. In
 * every path a ResultReporter hands the callback null on success or the caught Throwable on
 * failure.
 */
package app.dbwork;

import app.ads.TaskQueues;
import app.bill.Bill;
import kotlin.jvm.internal.Intrinsics;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class DailyItemWriter extends Lambda implements Function1 {
    public final int kind;
    public final Bill item;
    public final Function1 callback;

    /**
     * The kind is the last argument, after the Bill and the callback.
     */
    public DailyItemWriter(Bill bill, Function1 callback2, int i) {
        super(1);
        this.kind = i;
        this.item = bill;
        this.callback = callback2;
    }

    // kind 0 deletes the item; any other kind inserts it or updates its stored row
    public final void applyTo(SQLiteDatabase database) {
        switch (this.kind) {
            default:
                Intrinsics.checkNotNullParameter(database, "it");
                database.beginTransaction();
                // Stays null unless the write throws, so the success report passes null to the
                // callback.
                Ref.ObjectRef tmp = new Ref.ObjectRef();
                try {
                    Long l = this.item.getId();
                    // A null or non-positive id means the Bill has not been stored yet.
                    // insertOrThrow returns the new row id, and that id is written back onto the
                    // Bill.
                    if (l == null || l.longValue() <= 0) {
                        this.item.setId(Long.valueOf(database.insertOrThrow("DailyItem", null, this.item.toContentValues())));
                    } else {
                        // Only updates refresh the modification time, and it is set before
                        // toContentValues so the new value is included in the update.
                        this.item.setLastModifyTimeInMillis(System.currentTimeMillis());
                        ContentValues contentValues = this.item.toContentValues();
                        // Leaving uuid out of the values keeps the stored uuid unchanged on
                        // update.
                        contentValues.remove("uuid");
                        String str = "uid=?";
                        String[] strArr = {String.valueOf(this.item.getId())};
                        database.update("DailyItem", contentValues, str, strArr);
                    }
                    database.setTransactionSuccessful();
                } catch (Throwable throwable) {
                    // endTransaction without setTransactionSuccessful rolls the write back, and
                    // the failure report (kind 9) carries the Throwable.
                    tmp.element = throwable;
                    database.endTransaction();
                    TaskQueues.execute(DailyItemDb.workQueueKey, new ResultReporter(this.callback, tmp, 9));
                    return;
                }
                database.endTransaction();
                // Success report uses kind 8. ResultReporter does the same thing for every kind,
                // so the kind only tells the posting sites apart.
                TaskQueues.execute(DailyItemDb.workQueueKey, new ResultReporter(this.callback, tmp, 8));
                return;

            case 0:
                Intrinsics.checkNotNullParameter(database, "it");
                database.beginTransaction();
                Ref.ObjectRef throwable = new Ref.ObjectRef();
                try {
                    String str2 = "uid=?";
                    String[] strArr2 = {String.valueOf(this.item.getId())};
                    // Deletes by uid, so a Bill with no stored id removes no row it was not
                    // already tied to.
                    database.delete("DailyItem", str2, strArr2);
                    database.setTransactionSuccessful();
                } catch (Throwable throwable2) {
                    throwable.element = throwable2;
                    database.endTransaction();
                    // The delete's failure and success reports use kinds 5 and 4.
                    TaskQueues.execute(DailyItemDb.workQueueKey, new ResultReporter(this.callback, throwable, 5));
                    return;
                }
                database.endTransaction();
                TaskQueues.execute(DailyItemDb.workQueueKey, new ResultReporter(this.callback, throwable, 4));
                return;

        }

    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                applyTo((SQLiteDatabase) obj);
                return unit;
            default:
                applyTo((SQLiteDatabase) obj);
                return unit;
        }
    }
}
