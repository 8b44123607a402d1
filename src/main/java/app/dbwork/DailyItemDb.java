/*
 * Turns DailyItem rows into Bill objects and starts background queries for items in a time range.
 * readDailyItems walks a cursor row by row, normalizing each amount and resolving its category
 * through CategoryStore. queryDailyItems builds an inclusive range query and hands it, with the
 * callback, to MultiLambda on BackgroundExecutor. The static queue field is where DailyItemWriter
 * and MonthlyStatsQuery post their results.
 */
package app.dbwork;

import app.ads.LifecycleDispatcher;
import app.ads.TaskQueues;
import app.bill.Bill;
import app.bill.Category;
import app.bill.CategoryStore;
import app.bill.Book;
import app.lambdas.MultiLambda;
import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;

import storage.BackgroundExecutor;

import kotlin.text.StringsKt;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

public abstract class DailyItemDb {
    /**
     * Created once at class load and shared by every task that posts a ResultReporter in this
     * package.
     */
    public static final LifecycleDispatcher workQueueKey = TaskQueues.createQueue("db_work_queue");

    /**
     * Reads from the cursor's current position to its end with moveToNext and does not close the
     * cursor, so the caller owns it. Columns are looked up by name on each row, so a row needs
     * every one of these columns.
     */
    public static ArrayList readDailyItems(Cursor cursor) {
        // Fetched once per call, so all rows in one pass resolve against the same category map.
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
            dailyItem.setId(Long.valueOf(uid));
            Intrinsics.checkNotNullExpressionValue(string, "amount");
            String amountStr;
            // amounts that do not parse are stored as "0"
            int i = StringsKt.toBigDecimalOrNull(string) == null ? 1 : 0;
            if (i == 1) {
                amountStr = "0";
            } else if (i == 0) {
                // A parsable amount is rewritten in BigDecimal's own text form, so "+5" is stored
                // as "5" and "007.10" as "7.10".
                amountStr = new BigDecimal(string).toString();
                Intrinsics.checkNotNullExpressionValue(amountStr, "amount.toBigDecimal().toString()");
            } else {
                throw new NoWhenBranchMatchedException();
            }
            dailyItem.setAmount(amountStr);
            dailyItem.setTimeInMillis(timeInMillis);
            Intrinsics.checkNotNullExpressionValue(remark, "remark");
            dailyItem.setRemark(remark);
            // An unknown categoryId leaves category null. The map is keyed by the id as a string.
            dailyItem.setCategory((Category) categories.get(String.valueOf(categoryId)));
            // Only the book id is carried over, wrapped in a new Book.
            dailyItem.setBook(new Book(bookId));
            // A null uuid column leaves whatever uuid the new Bill already holds.
            if (uuid != null) {
                dailyItem.setUuid(uuid);
            }
            dailyItem.setLastModifyTimeInMillis(lastModifyTimeInMillis);
            byList.add(dailyItem);
        }
        return byList;
    }

    /**
     * Both bounds are inclusive and results come newest first.
     */
    public static void queryDailyItems(long startMillis, long endMillis, Function1 callback) {
        // The SQL text is held in a Ref.ObjectRef so the order clause can be appended before the
        // text is handed to MultiLambda.
        Ref.ObjectRef sql = new Ref.ObjectRef();
        sql.element = "select * from DailyItem where timeInMillis>=? and timeInMillis<=?";
        ArrayList args = CollectionsKt.arrayListOf(new String[]{String.valueOf(startMillis), String.valueOf(endMillis)});
        sql.element = ((String) sql.element) + "  order by timeInMillis desc;";
        // MultiLambda gets the SQL, its two bound values, the callback and kind 10, and
        // BackgroundExecutor runs it.
        BackgroundExecutor.execute(new MultiLambda(sql, args, callback, 10));
    }
}
