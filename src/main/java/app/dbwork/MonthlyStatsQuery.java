/*
 * Builds a MonthlySummary for one period on a database handle and posts it to the callback on
 * DailyItemDb's work queue. It sums DailyItem amounts between startMillis and endMillis into
 * income and expense. When includeBudget is set, it first makes sure a Budget row exists for the
 * start month, copying the previous month's amount or using zero. It then reads the start month's
 * Budget row into the summary's target, falling back to a zero target. When DebugFlags.enabled is
 * set it logs the time elapsed since queryStartMillis.
 */
package app.dbwork;

import app.ads.TaskQueues;
import app.bill.MonthlySummary;
import app.bill.Target;
import kotlin.jvm.internal.Intrinsics;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import kotlin.text.StringsKt;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import kotlin.Unit;

import kotlin.NoWhenBranchMatchedException;

import debug.DebugFlags;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class MonthlyStatsQuery extends Lambda implements Function1 {
    public final Date date;
    public final long endMillis;
    public final boolean includeBudget;
    public final Function1 callback;
    public final long queryStartMillis;
    public final long startMillis;

    /**
     * Argument order is start, end, the Date stored in the summary, the budget flag, the timing
     * start, then the callback.
     */
    public MonthlyStatsQuery(long j, long j2, Date date2, boolean z, long j3, Function1 multiLambda) {
        super(1);
        this.startMillis = j;
        this.endMillis = j2;
        this.date = date2;
        this.includeBudget = z;
        this.queryStartMillis = j3;
        this.callback = multiLambda;
    }

    @Override
    public final Object invoke(Object obj) {
        int i;
        SQLiteDatabase p0 = (SQLiteDatabase) obj;
        Intrinsics.checkNotNullParameter(p0, "database");
        String[] strArr = new String[2];
        strArr[0] = String.valueOf(this.startMillis);
        strArr[1] = String.valueOf(this.endMillis);
        // Both bounds are inclusive.
        Cursor query = p0.rawQuery("select amount from DailyItem where timeInMillis>=? and timeInMillis <=?", strArr);
        BigDecimal expense = BigDecimal.ZERO;
        BigDecimal income = expense;
        // positive amounts count as income, all others as expense
        while (query.moveToNext()) {
            String amountStr = query.getString(0);
            Intrinsics.checkNotNullExpressionValue(amountStr, "cursor.getString(0)");
            BigDecimal value = StringsKt.toBigDecimalOrNull(amountStr);
            // Text that does not parse counts as zero, and zero falls into the expense branch,
            // where adding it changes nothing.
            if (value == null) {
                i = 1;
            } else {
                i = 0;
            }
            if (i == 1) {
                value = BigDecimal.ZERO;
            } else if (i != 0) {
                throw new NoWhenBranchMatchedException();
            }
            if (value.compareTo(BigDecimal.ZERO) > 0) {
                Intrinsics.checkNotNullExpressionValue(income, "income");
                income = income.add(value);
                Intrinsics.checkNotNullExpressionValue(income, "this.add(other)");
            } else {
                Intrinsics.checkNotNullExpressionValue(expense, "expense");
                // Expense is a running sum of non-positive values, so it stays negative. For
                // example, amounts "120", "-30", "abc" and "-5.5" give income 120 and expense
                // -35.5.
                expense = expense.add(value);
                Intrinsics.checkNotNullExpressionValue(expense, "this.add(other)");
            }
        }
        query.close();
        // The summary sits in a Ref.ObjectRef so ResultReporter can hand holder.element to the
        // callback.
        Ref.ObjectRef info = new Ref.ObjectRef();
        info.element = new MonthlySummary();
        ((MonthlySummary) info.element).date = this.date;
        MonthlySummary monthlySummary = (MonthlySummary) info.element;
        Intrinsics.checkNotNullExpressionValue(expense, "expense");
        monthlySummary.totalExpenses = expense;
        Intrinsics.checkNotNullExpressionValue(income, "income");
        monthlySummary.getClass();
        monthlySummary.totalIncome = income;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        // DateFormat.format(Object) accepts a Number as epoch milliseconds, so this gives the same
        // yyyy-MM month text as formatting startDate below, in the default time zone.
        String format = sdf.format(Long.valueOf(this.startMillis));
        if (this.includeBudget) {
            Date startDate = new Date();
            startDate.setTime(this.startMillis);
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM");
            String targetMonth = sdf2.format(startDate);
            String[] strArr2 = {targetMonth};
            Cursor cursor = p0.rawQuery("select uid,amount from Budget where targetMonthInStr=?", strArr2);
            // Only the row count matters here, and the cursor is closed before any write.
            int count = cursor.getCount();
            cursor.close();
            // no budget for this month yet: create one from the previous month's amount
            if (count == 0) {
                Intrinsics.checkNotNullExpressionValue(BigDecimal.ZERO, "ZERO");
                BigDecimal amount = BigDecimal.ZERO;
                Intrinsics.checkNotNullExpressionValue(amount, "ZERO");
                Long createTime = Long.valueOf(System.currentTimeMillis());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(startDate);
                // The Calendar is lenient by default, so for January the month becomes -1 and
                // getTime rolls it back to December of the previous year.
                calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1);
                String str8 = "select uid,amount from Budget where targetMonthInStr=?";
                String[] strArr3 = {sdf2.format(calendar.getTime())};
                Cursor c2 = p0.rawQuery(str8, strArr3);
                // Only the first matching row of the previous month is used. With none, the new
                // budget amount stays zero.
                if (c2.getCount() > 0) {
                    c2.moveToFirst();
                    String amountStr2 = c2.getString(c2.getColumnIndex("amount"));
                    // This text is parsed strictly, so a value BigDecimal cannot read throws here,
                    // before the transaction starts.
                    amount = new BigDecimal(amountStr2);
                }
                c2.close();
                p0.beginTransaction();
                try {
                    ContentValues values = new ContentValues();
                    values.put("amount", amount.toString());
                    values.put("targetMonthInStr", targetMonth);
                    // The column name crateTimeInMillis is spelled the same way in the read query
                    // below, and both must match the Budget table.
                    values.put("crateTimeInMillis", createTime);
                    p0.insertOrThrow("Budget", null, values);
                    p0.setTransactionSuccessful();
                } catch (Throwable th) {
                    String message = "\u81ea\u52a8\u63d2\u5165\u8bb0\u5f55\u5931\u8d25:" + th;
                    if (DebugFlags.enabled) {
                        Log.d("app", message);
                    }
                }
                p0.endTransaction();
            }
        }
        // The start month is read again after any insert, so a freshly created row is what the
        // summary gets. When several rows share the month, only the first is used.
        String str10 = "select uid,amount,targetMonthInStr,crateTimeInMillis from Budget where targetMonthInStr=?";
        String[] strArr4 = {format};
        Cursor cursor2 = p0.rawQuery(str10, strArr4);
        if (cursor2.getCount() > 0) {
            cursor2.moveToFirst();
            cursor2.getLong(0);
            BigDecimal amount2 = new BigDecimal(cursor2.getString(1));
            String targetDate = cursor2.getString(2);
            long createTime2 = cursor2.getLong(3);
            MonthlySummary monthlySummary2 = (MonthlySummary) info.element;
            Target target = new Target();
            target.amount = amount2;
            target.createTime = Long.valueOf(createTime2);
            target.targetMonth = targetDate;
            monthlySummary2.target = target;
        } else {
            MonthlySummary monthlySummary3 = (MonthlySummary) info.element;
            Target target2 = new Target();
            BigDecimal amount3 = BigDecimal.ZERO;
            Intrinsics.checkNotNullExpressionValue(amount3, "ZERO");
            target2.amount = amount3;
            target2.createTime = Long.valueOf(System.currentTimeMillis());
            target2.targetMonth = sdf.format(Long.valueOf(this.startMillis));
            monthlySummary3.target = target2;
        }
        cursor2.close();
        String message2 = "\u67e5\u8be2\u6708\u4fe1\u606f\u8017\u65f6:" + (System.currentTimeMillis() - this.queryStartMillis);
        if (DebugFlags.enabled) {
            Log.d("app", message2);
        }
        // The finished summary is posted with kind 7.
        TaskQueues.execute(DailyItemDb.workQueueKey, new ResultReporter(this.callback, info, 7));
        return Unit.INSTANCE;
    }
}
