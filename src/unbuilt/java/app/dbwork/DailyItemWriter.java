package app.dbwork;

import app.ads.LifecycleDispatcher;
import app.ads.TaskQueues;
import app.bill.Bill;
import app.measurement.Intrinsics;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import core.UnitResult;

import functions.Callback;

import runtime.LambdaBase;
import runtime.ResultHolder;

/**
 * Writes one Bill to the DailyItem table inside a transaction and reports the outcome through a
 * ResultReporter.
 */
public final class DailyItemWriter extends LambdaBase implements Callback {
    public final int kind;
    public final Bill item;
    public final Callback callback;

    public DailyItemWriter(Bill bill, Callback callback2, int i) {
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
                ResultHolder tmp = new ResultHolder();
                try {
                    LifecycleDispatcher lifecycleDispatcher = DailyItemDb.workQueueKey;
                    Long l = this.item.id;
                    // A null or non-positive id means the item was never stored; the new row id is
                    // written back to the item so later saves update that row.
                    if (l == null || l.longValue() <= 0) {
                        LifecycleDispatcher lifecycleDispatcher2 = DailyItemDb.workQueueKey;
                        this.item.id = Long.valueOf(database.insertOrThrow("DailyItem", null, this.item.toContentValues()));
                    } else {
                        this.item.lastModifyTimeInMillis = System.currentTimeMillis();
                        ContentValues contentValues = this.item.toContentValues();
                        // uuid is removed so an update never changes the stored row's uuid.
                        contentValues.remove("uuid");
                        LifecycleDispatcher lifecycleDispatcher3 = DailyItemDb.workQueueKey;
                        String str = "uid=?";
                        String[] strArr = {String.valueOf(this.item.id)};
                        database.update("DailyItem", contentValues, str, strArr);
                    }
                    database.setTransactionSuccessful();
                } catch (Throwable throwable) {
                    // On failure the holder carries the Throwable; on success it stays empty, so
                    // the callback receives no error.
                    tmp.value = throwable;
                    database.endTransaction();
                    TaskQueues.execute(DailyItemDb.workQueueKey, new ResultReporter(this.callback, tmp, 9));
                    return;
                }
                database.endTransaction();
                TaskQueues.execute(DailyItemDb.workQueueKey, new ResultReporter(this.callback, tmp, 8));
                return;

            case 0:
                Intrinsics.checkNotNullParameter(database, "it");
                database.beginTransaction();
                ResultHolder throwable = new ResultHolder();
                try {
                    LifecycleDispatcher lifecycleDispatcher4 = DailyItemDb.workQueueKey;
                    String str2 = "uid=?";
                    // Deleting by an id that matches no row is not an error and still reports
                    // success with an empty holder.
                    String[] strArr2 = {String.valueOf(this.item.id)};
                    database.delete("DailyItem", str2, strArr2);
                    database.setTransactionSuccessful();
                } catch (Throwable throwable2) {
                    throwable.value = throwable2;
                    database.endTransaction();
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
        UnitResult unit = UnitResult.INSTANCE;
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
