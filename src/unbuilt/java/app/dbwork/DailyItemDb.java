package app.dbwork;

import app.ads.LifecycleDispatcher;
import app.ads.TaskQueues;
import app.bill.Bill;
import app.bill.Category;
import app.bill.CategoryStore;
import app.bill.Index;
import app.lambdas.MultiLambda;
import app.measurement.Intrinsics;

import android.database.Cursor;

import storage.BackgroundExecutor;

import text.AmountParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.NoWhenBranchMatchedException;

import functions.Callback;

import runtime.ActionBarHelper;
import runtime.ResultHolder;

/**
 * Shared DailyItem database helpers and the key of the main work queue that results are posted on.
 */
public abstract class DailyItemDb {
    public static final LifecycleDispatcher workQueueKey = TaskQueues.createQueue("db_work_queue");

    /**
     * Reads every remaining row from the cursor into Bills, resolving categories from the current
     * category map.
     */
    public static ArrayList readDailyItems(Cursor cursor) {
        LinkedHashMap categories = CategoryStore.getCategoriesById();
        ArrayList byList = new ArrayList();
        while (cursor.moveToNext()) {
            String string = cursor.getString(cursor.getColumnIndex("amount"));
            long timeInMillis = cursor.getLong(cursor.getColumnIndex("timeInMillis"));
            String remark = cursor.getString(cursor.getColumnIndex("remark"));
            int categoryId = cursor.getInt(cursor.getColumnIndex("categoryId"));
            int bookId = cursor.getInt(cursor.getColumnIndex("bookId"));
            String uuid = cursor.getString(cursor.getColumnIndex("uuid"));
            long lastModifyTimeInMillis = cursor.getLong(cursor.getColumnIndex("lastModifyTimeInMillis"));
            long uid = cursor.getLong(cursor.getColumnIndex("uid"));
            Bill dailyItem = new Bill();
            dailyItem.id = Long.valueOf(uid);
            Intrinsics.checkNotNullExpressionValue(string, "amount");
            String amountStr;
            // amounts that do not parse are stored as "0"
            int i = AmountParser.parse(string) == null ? 1 : 0;
            if (i == 1) {
                amountStr = "0";
            } else if (i == 0) {
                amountStr = new BigDecimal(string).toString();
                Intrinsics.checkNotNullExpressionValue(amountStr, "amount.toBigDecimal().toString()");
            } else {
                throw new NoWhenBranchMatchedException();
            }
            dailyItem.amount = amountStr;
            dailyItem.timeInMillis = timeInMillis;
            Intrinsics.checkNotNullExpressionValue(remark, "remark");
            dailyItem.remark = remark;
            // An unknown categoryId leaves category null.
            dailyItem.category = (Category) categories.get(categoryId);
            dailyItem.book = new Index(bookId);
            // A null uuid keeps the Bill's default uuid.
            if (uuid != null) {
                dailyItem.uuid = uuid;
            }
            dailyItem.lastModifyTimeInMillis = lastModifyTimeInMillis;
            byList.add(dailyItem);
        }
        return byList;
    }

    /**
     * Queries items in the inclusive range [startMillis, endMillis], newest first, on the
     * background executor.
     */
    public static void queryDailyItems(long startMillis, long endMillis, Callback callback) {
        ResultHolder sql = new ResultHolder();
        sql.value = "select * from DailyItem where timeInMillis>=? and timeInMillis<=?";
        ArrayList args = ActionBarHelper.toArrayList(new String[]{String.valueOf(startMillis), String.valueOf(endMillis)});
        sql.value = ((String) sql.value) + "  order by timeInMillis desc;";
        BackgroundExecutor.execute(new MultiLambda(sql, args, callback, 10));
    }
}
