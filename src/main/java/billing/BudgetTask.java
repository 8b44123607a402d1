package billing;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torrenix.ui.daily.DailyInputActivity;

import app.bill.Bill;
import app.bill.CategoryStore;
import app.bill.Target;
import app.ads.LifecycleDispatcher;
import app.ads.TaskQueues;
import app.dbwork.BudgetQueueKeys;
import app.dbwork.ResultReporter;
import app.metrics.ValueRecorder;
import debug.DebugFlags;
import events.Analytics;

import java.math.BigDecimal;
import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

// Shared callback whose behaviour is selected by kind.
public final class BudgetTask extends Lambda implements Function1 {
    public final int kind;
    public final Object data;
    public final Object callback;

    /**
     * kind picks the branch of invoke and onResult, and so fixes how data and callback are cast.
     * This copy has kinds 1-2 (a month's budget row, read or saved), 9 (data is the
     * DailyInputActivity and callback the saved Bill) and 10 (the budget saved).
     */
    public BudgetTask(Object data, int i, Object callback) {
        super(1);
        this.kind = i;
        this.data = data;
        this.callback = callback;
    }

    /**
     * Kind 1 reads the budget for the month string held in data. Every other kind upserts the
     * Target held in data.
     */
    public final void runDatabaseTask(SQLiteDatabase sQLiteDatabase) {
        switch (kind) {
            case 1: {
                Intrinsics.checkNotNullParameter(sQLiteDatabase, "it");
                String[] nArray = new String[]{(String) this.data};
                Cursor cursor = sQLiteDatabase.rawQuery("select * from Budget where targetMonthInStr=?", nArray, null);
                Ref.ObjectRef holder = new Ref.ObjectRef();
                holder.element = new Target();
                // With no stored row for the month, the caller still gets a Target: that month,
                // the current time, and a zero amount. So a missing budget reads as zero, never as
                // null.
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    // The uid is read but dropped, so the returned Target carries no row id.
                    cursor.getLong(cursor.getColumnIndex("uid"));
                    String string = cursor.getString(cursor.getColumnIndex("amount"));
                    String string2 = cursor.getString(cursor.getColumnIndex("targetMonthInStr"));
                    long l = cursor.getLong(cursor.getColumnIndex("crateTimeInMillis"));
                    Target target = (Target) holder.element;
                    target.targetMonth = string2;
                    target.createTime = l;
                    ((Target) holder.element).amount = new BigDecimal(string);
                } else {
                    Target target = (Target) holder.element;
                    target.targetMonth = (String) this.data;
                    target.createTime = System.currentTimeMillis();
                    Target target2 = (Target) holder.element;
                    BigDecimal bigDecimal = BigDecimal.ZERO;
                    Intrinsics.checkNotNullExpressionValue(bigDecimal, "ZERO");
                    target2.amount = bigDecimal;
                }
                // The cursor is closed before the result is posted, so the callback never touches
                // an open cursor.
                cursor.close();
                // Code 0 tells ResultReporter that this is a load result, not a save outcome.
                TaskQueues.execute(BudgetQueueKeys.budgetKey, new ResultReporter((Function1) this.callback, holder, 0));
                return;
            }
        }
        Intrinsics.checkNotNullParameter(sQLiteDatabase, "it");
        Ref.ObjectRef resultHolder = new Ref.ObjectRef();
        sQLiteDatabase.beginTransaction();
        try {
            // Update first, keyed by month. Only when no row matched is a new row inserted, so
            // each month keeps at most one budget row.
            if (sQLiteDatabase.update("Budget", ((Target) this.data).toContentValues(), "targetMonthInStr=?", new String[]{((Target) this.data).targetMonth}) == 0) {
                // insertOrThrow makes an insert failure reach the catch below instead of returning
                // -1 silently.
                sQLiteDatabase.insertOrThrow("Budget", null, ((Target) this.data).toContentValues());
                sQLiteDatabase.setTransactionSuccessful();
            } else {
                sQLiteDatabase.setTransactionSuccessful();
            }
        }
        catch (Throwable throwable) {
            try {
                resultHolder.element = throwable;
            }
            catch (Throwable throwable2) {
                sQLiteDatabase.endTransaction();
                TaskQueues.execute(BudgetQueueKeys.budgetKey, new ResultReporter((Function1) this.callback, resultHolder, 3));
                throw throwable2;
            }
            // The transaction is ended without being marked successful, so the update or insert is
            // rolled back. Code 2 carries the throwable in resultHolder.
            sQLiteDatabase.endTransaction();
            LifecycleDispatcher lifecycleDispatcher = BudgetQueueKeys.budgetKey;
            Function1 callback = (Function1) this.callback;
            ResultReporter resultReporter = new ResultReporter(callback, resultHolder, 2);
            TaskQueues.execute(lifecycleDispatcher, resultReporter);
            return;
        }
        {
            // This is the success path. The transaction was marked successful, so endTransaction
            // commits it. Code 1 reports success with an empty holder.
            sQLiteDatabase.endTransaction();
            LifecycleDispatcher lifecycleDispatcher = BudgetQueueKeys.budgetKey;
            Function1 callback = (Function1) this.callback;
            ResultReporter resultReporter = new ResultReporter(callback, resultHolder, 1);
            TaskQueues.execute(lifecycleDispatcher, resultReporter);
            return;
        }
    }

    /**
     * onError receives a null throwable when the operation succeeded, not only on failure.
     */
    public final void onError(Throwable th) {
        switch (kind) {
            case 10: {
                String string = ((ValueRecorder) data).session.targetMonth;
                // Kind 10: a null throwable means the budget update succeeded. Only that case logs
                // the analytics event, and callback holds the amount being set.
                if (th == null) {
                    String string2 = ("\u8bbe\u7f6e\u9884\u7b97\u6210\u529f:" + string) + "-->" + ((BigDecimal) this.callback);
                    Intrinsics.checkNotNullParameter(string2, "message");
                    if (DebugFlags.enabled) {
                        Log.d("app", string2);
                    }
                    Analytics.shared.post("BudgetUpdateNotification", Collections.emptyMap());
                    return;
                }
                String string3 = ("\u8bbe\u7f6e\u9884\u7b97\u5931\u8d25:" + string) + "-->" + ((BigDecimal) this.callback) + ' ' + th.getLocalizedMessage();
                Intrinsics.checkNotNullParameter(string3, "message");
                // The failure message is only written to the debug log and nothing is tracked.
                if (DebugFlags.enabled) {
                    Log.d("app", string3);
                    return;
                }
                return;
            }
        }
    }

    /**
     * bl is the Boolean handed to invoke: whether the interstitial was shown.
     */
    public final void onResult(boolean bl) {
        DailyInputActivity dailyInputActivity = (DailyInputActivity) data;
        // The new-entry counter rises only when editing is off, and either no interstitial was
        // pending or one was pending and got shown.
        if ((!dailyInputActivity.interstitialPending || (bl && dailyInputActivity.interstitialPending)) && !dailyInputActivity.hasIntentItem) {
            CategoryStore.incrementNewTimes();
        }
        Intent intent = new Intent();
        intent.putExtra("item", (Bill) callback);
        intent.putExtra("showedAd", bl);
        // The saved Bill and whether an ad was shown go back to the caller before the activity
        // closes.
        dailyInputActivity.setResult(0, intent);
        dailyInputActivity.finish();
    }

    @Override
    public final Object invoke(Object object) {
        // Any throwable from a branch is rethrown unchanged through sneakyThrow.
        try {
            Unit v = Unit.INSTANCE;
            switch (kind) {
                case 10: {
                    this.onError((Throwable) object);
                    return v;
                }
                case 9: {
                    this.onResult((Boolean) object);
                    return v;
                }
                case 2: {
                    this.runDatabaseTask((SQLiteDatabase) object);
                    return v;
                }
                case 1: {
                    this.runDatabaseTask((SQLiteDatabase) object);
                    return v;
                }
                default: {
                    return v;
                }
            }
        }
        catch (Throwable v3) {
            throw sneakyThrow(v3);
        }
    }

    // Rethrows any throwable, including checked I/O exceptions, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
