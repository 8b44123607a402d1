/*
 * Runs one of several unrelated jobs, chosen by the kind fixed at construction, behind a single
 * one-argument function object. invoke casts its argument for that kind and passes it on: to
 * runDatabaseTask to read or upsert a month's budget row (kinds 1 and 2), to onError for the
 * outcome of a budget save (kind 10), or to onResult for a Boolean outcome (kinds 0, 4, 8 and 9).
 * The backup restore, page merge, chart date range and line chart binding (kinds 3, 7, 5 and 6)
 * run inline in invoke. The data and callback fields are final and cast differently per kind, so a
 * mismatched pair fails with ClassCastException when invoked. Database outcomes are not returned
 * but queued on BudgetQueueKeys.budgetKey in a ResultReporter, and every throwable raised inside
 * invoke leaves it unchanged through sneakyThrow.
 */
package billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.torrenix.ui.daily.DailyInputActivity;

import app.ads.BaseApplication;
import android.util.Range;

import com.github.mikephil.charting.charts.LineChart;
import com.torrenix.ui.chart.v2.ChartActivity;
import com.torrenix.ui.common.BottomDateRangeSelector;
import com.torrenix.ui.daily.DailyInputActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import app.chart.ChartDataSetBase;
import app.chart.ChartPeriod;
import app.chart.DateRangeFilterArgs;
import app.chart.LineChartBinder;

import app.bill.Bill;
import app.bill.Category;
import app.bill.CategoryStore;
import app.bill.Target;
import app.ads.LifecycleDispatcher;
import app.ads.TaskQueues;
import app.dbwork.BudgetQueueKeys;
import app.dbwork.ResultReporter;
import app.metrics.ValueRecorder;
import debug.DebugFlags;
import events.Analytics;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import com.android.billingclient.api.BillingClient;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlin.jvm.functions.Function1;
import com.torrenix.ui.daily.DailyFragment;
import app.bookkeeping.daily.DailyRunnable;
import app.bookkeeping.daily.DateRangeViewModel;
import app.ui.clickable.AdLoadLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import purchase.PendingCallback;

// Shared callback whose behaviour is selected by kind.
public final class BudgetTask extends Lambda implements Function1 {
    /**
     * Fixed at construction. invoke returns Unit without acting for a kind it does not list, and
     * runDatabaseTask treats every kind other than 1 as a save.
     */
    public final int kind;
    /**
     * Subject of the job: a month string for kind 1, a Target for the save, the backup folder for
     * kind 3, and the receiving screen, model or store for the others. Each branch casts it
     * without a type check.
     */
    public final Object data;
    /**
     * Per-kind partner of data. It is a Function1 that receives results for kinds 0, 1, 2, 3 and
     * 7, but a plain value elsewhere, such as the saved Bill, the chosen Category, the budget
     * amount, the chart series list, the date range selector or the fragment.
     */
    public final Object callback;

    /**
     * kind picks the branch of invoke and onResult, and so fixes how data and callback are cast.
     * This copy has kinds 0 (data is the VIP check's PendingCallback, callback gets the newest
     * purchase), 7 (data is the home list's repository, which merges a loaded page), 8 (the end
     * of the home list's refresh), 1-2 (a month's budget row, read or saved), 3 (data is the unpacked backup folder
     * and callback is given 0 once it is restored), 9 (data is the DailyInputActivity and callback
     * the saved Bill), 10 (the budget saved) and the chart kinds 4 (a category checked in the
     * filter), 5 (a new date range) and 6 (the trend's line chart).
     */
    public BudgetTask(Object data, int i, Object callback) {
        // Arity 1 matches the single argument that invoke accepts.
        super(1);
        this.kind = i;
        this.data = data;
        this.callback = callback;
    }

    /**
     * Works on the database that invoke hands in. Kind 1 reads the row for the month in data and
     * reports a Target. Any other kind writes data as a Target, updating that month's row or
     * inserting one, and reports the outcome. Results reach callback only through a ResultReporter
     * queued on BudgetQueueKeys.budgetKey. Its last argument is 0 for a read, 1 for a committed
     * save, and 2 or 3 after a failure.
     */
    public final void runDatabaseTask(SQLiteDatabase sQLiteDatabase) {
        switch (kind) {
            case 1: {
                // Throws NullPointerException naming the parameter "it" when no database is
                // passed.
                Intrinsics.checkNotNullParameter(sQLiteDatabase, "it");
                String[] nArray = new String[]{(String) this.data};
                // The month is bound as a query argument, not spliced into the SQL text.
                Cursor cursor = sQLiteDatabase.rawQuery("select * from Budget where targetMonthInStr=?", nArray, null);
                // The Target sits in a Ref holder because ResultReporter receives the holder, not
                // the Target itself.
                Ref.ObjectRef holder = new Ref.ObjectRef();
                holder.element = new Target();
                // Only the first matching row is read; any further rows for the same month are
                // ignored.
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    // The uid column is read and discarded, so the Target gets no id here.
                    cursor.getLong(cursor.getColumnIndex("uid"));
                    // The amount is read as text and parsed into a BigDecimal, so a value like
                    // 1500.50 keeps its exact scale. Non-numeric text throws
                    // NumberFormatException, which leaves invoke through sneakyThrow.
                    String string = cursor.getString(cursor.getColumnIndex("amount"));
                    String string2 = cursor.getString(cursor.getColumnIndex("targetMonthInStr"));
                    // Column names are matched exactly. getColumnIndex returns -1 for a name the
                    // cursor lacks, and the following get call then fails.
                    long l = cursor.getLong(cursor.getColumnIndex("crateTimeInMillis"));
                    Target target = (Target) holder.element;
                    target.targetMonth = string2;
                    target.createTime = l;
                    ((Target) holder.element).amount = new BigDecimal(string);
                } else {
                    // No saved row: the caller still gets a Target for the requested month,
                    // stamped with the current time and holding an amount of zero. A month without
                    // a budget therefore reads as 0 rather than as null.
                    Target target = (Target) holder.element;
                    target.targetMonth = (String) this.data;
                    target.createTime = System.currentTimeMillis();
                    Target target2 = (Target) holder.element;
                    BigDecimal bigDecimal = BigDecimal.ZERO;
                    Intrinsics.checkNotNullExpressionValue(bigDecimal, "ZERO");
                    target2.amount = bigDecimal;
                }
                // The cursor is closed before the result is queued, so the reporter never touches
                // it.
                cursor.close();
                // Mode 0 carries the Target in the holder back to callback.
                TaskQueues.execute(BudgetQueueKeys.budgetKey, new ResultReporter((Function1) this.callback, holder, 0));
                return;
            }
        }
        // Save path, reached by kind 2 from invoke. data must be a Target whose targetMonth keys
        // the row.
        Intrinsics.checkNotNullParameter(sQLiteDatabase, "it");
        // Stays null on success and holds the caught throwable on failure; ResultReporter passes
        // it on.
        Ref.ObjectRef resultHolder = new Ref.ObjectRef();
        // The update and the possible insert share one transaction, so a failed insert leaves the
        // table as it was.
        sQLiteDatabase.beginTransaction();
        try {
            // Updates first by month. Zero affected rows means no row exists for that month, so
            // one is inserted. For example, saving a month that was never budgeted updates 0 rows
            // and inserts one; saving it again updates 1 row and inserts nothing.
            if (sQLiteDatabase.update("Budget", ((Target) this.data).toContentValues(), "targetMonthInStr=?", new String[]{((Target) this.data).targetMonth}) == 0) {
                // insertOrThrow raises SQLException instead of returning -1, so a failed insert
                // goes to the catch below before the transaction is marked successful.
                sQLiteDatabase.insertOrThrow("Budget", null, ((Target) this.data).toContentValues());
                sQLiteDatabase.setTransactionSuccessful();
            } else {
                // An existing row was updated; marking success lets endTransaction commit it.
                sQLiteDatabase.setTransactionSuccessful();
            }
        }
        catch (Throwable throwable) {
            try {
                // The failure is kept for the reporter instead of being rethrown.
                resultHolder.element = throwable;
            }
            catch (Throwable throwable2) {
                // Reached only if storing the throwable itself fails. The transaction is still
                // ended and reported with mode 3 before that error is rethrown.
                sQLiteDatabase.endTransaction();
                TaskQueues.execute(BudgetQueueKeys.budgetKey, new ResultReporter((Function1) this.callback, resultHolder, 3));
                throw throwable2;
            }
            // No success mark was set, so endTransaction rolls back the update or insert. Mode 2
            // hands the stored throwable to callback.
            sQLiteDatabase.endTransaction();
            LifecycleDispatcher lifecycleDispatcher = BudgetQueueKeys.budgetKey;
            Function1 callback = (Function1) this.callback;
            ResultReporter resultReporter = new ResultReporter(callback, resultHolder, 2);
            TaskQueues.execute(lifecycleDispatcher, resultReporter);
            return;
        }
        {
            // Normal exit: endTransaction commits the marked transaction, and mode 1 reports
            // success with an empty holder.
            sQLiteDatabase.endTransaction();
            LifecycleDispatcher lifecycleDispatcher = BudgetQueueKeys.budgetKey;
            Function1 callback = (Function1) this.callback;
            ResultReporter resultReporter = new ResultReporter(callback, resultHolder, 1);
            TaskQueues.execute(lifecycleDispatcher, resultReporter);
            return;
        }
    }

    /**
     * Acts only for kind 10, where th is the outcome of saving a budget and null means success.
     * data supplies the month label through its session, and callback is the BigDecimal amount;
     * both are used only in the log line.
     */
    public final void onError(Throwable th) {
        switch (kind) {
            case 10: {
                String string = ((ValueRecorder) data).session.targetMonth;
                // On success the message is logged only when DebugFlags.enabled is set. The
                // BudgetUpdateNotification event is posted either way, with an empty parameter
                // map.
                if (th == null) {
                    String string2 = ("\u8bbe\u7f6e\u9884\u7b97\u6210\u529f:" + string) + "-->" + ((BigDecimal) this.callback);
                    if (DebugFlags.enabled) {
                        Log.d("app", string2);
                    }
                    Analytics.shared.post("BudgetUpdateNotification", Collections.emptyMap());
                    return;
                }
                // On failure the month and amount are logged together with the error's localized
                // message, again only under the debug flag. No event is posted.
                String string3 = ("\u8bbe\u7f6e\u9884\u7b97\u5931\u8d25:" + string) + "-->" + ((BigDecimal) this.callback) + ' ' + th.getLocalizedMessage();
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
        // Kinds 8, 4 and 0 branch here. Any other kind, which from invoke means kind 9, falls
        // through to finishing DailyInputActivity.
        switch (kind) {
            case 8: {
                // Kind 8 ignores bl. The date range model is refreshed before the fragment reloads
                // its list, and true forces that reload.
                DateRangeViewModel.refreshAll((DateRangeViewModel) data);
                DailyFragment dailyFragment = (DailyFragment) callback;
                dailyFragment.refreshList(true);
                // DailyRunnable in mode 0 runs one second later on the swipe-refresh view's
                // message queue.
                dailyFragment.binding.swipeRefresh.postDelayed(new DailyRunnable(dailyFragment, 0), 1000L);
                // The reload dropped the ad row: the held ad is posted again, or one is loaded when
                // ads may be shown. The backup card keeps its visibility.
                dailyFragment.dailyViewModel.stateLiveData.setValue(null);
                new AdLoadLambda(4, dailyFragment, true).invoke(dailyFragment.binding.notifyBackupContainer.getVisibility() == View.VISIBLE);
                return;
            }
            // Kind 4: bl is the checked state of one category. Checked adds it to the chart's
            // selection and unchecked removes it, each through a one-element set.
            case 4: {
                if (bl) {
                    ChartActivity chartActivity = (ChartActivity) data;
                    Set set = Collections.singleton((Category) callback);
                    Intrinsics.checkNotNullExpressionValue(set, "singleton(element)");
                    ChartActivity.addCategories(chartActivity, set);
                    return;
                }
                ChartActivity chartActivity = (ChartActivity) data;
                Set set2 = Collections.singleton((Category) callback);
                Intrinsics.checkNotNullExpressionValue(set2, "singleton(element)");
                ChartActivity.removeCategories(chartActivity, set2);
                return;
            }
            // Kind 0: true queries the client for purchases of the pending product type, with
            // callback wrapped in CallbackAdapter mode 0. False skips the query and queues
            // DatabaseOpenTask mode 0 with callback on the queue from
            // TaskQueues.createMainQueue().
            case 0: {
                if (bl) {
                    PendingCallback pendingCallback = (PendingCallback) data;
                    BillingClient client = pendingCallback.client;
                    // A null client throws NullPointerException here, before any query is made.
                    Intrinsics.checkNotNull(client);
                    String productType = pendingCallback.productType;
                    client.queryPurchasesAsync(productType, new CallbackAdapter(0, (Function1) callback));
                    return;
                }
                TaskQueues.execute(TaskQueues.createMainQueue(), new DatabaseOpenTask(0, (Function1) callback));
                return;
            }
        }
        // Finishes the input screen: data is the activity and callback is the saved Bill.
        DailyInputActivity dailyInputActivity = (DailyInputActivity) data;
        // The counter grows unless an interstitial was pending and not shown, and never grows for
        // an activity that has an intent item. For example: pending with bl false skips it,
        // pending with bl true counts, and not pending with bl false counts.
        if ((!dailyInputActivity.interstitialPending || (bl && dailyInputActivity.interstitialPending)) && !dailyInputActivity.hasIntentItem) {
            CategoryStore.incrementNewTimes();
        }
        Intent intent = new Intent();
        intent.putExtra("item", (Bill) callback);
        // showedAd tells the caller whether the interstitial appeared.
        intent.putExtra("showedAd", bl);
        // The result code is RESULT_CANCELED; the Bill and the ad flag travel only in the extras.
        dailyInputActivity.setResult(Activity.RESULT_CANCELED, intent);
        dailyInputActivity.finish();
    }

    /**
     * Casts the argument as the kind needs: null or a Throwable for 10, a Boolean for 0, 4, 8 and
     * 9, a page list for 7, a path for 3, a LineChart for 6, a Pair for 5, and a database for 1
     * and 2. Returns Unit whenever nothing throws.
     */
    @Override
    public final Object invoke(Object object) {
        // Any throwable from a branch is rethrown unchanged through sneakyThrow.
        try {
            Unit v = Unit.INSTANCE;
            switch (kind) {
                case 10: {
                    // A null argument arrives as a null throwable, which onError reads as success.
                    this.onError((Throwable) object);
                    return v;
                }
                case 8:
                case 0: {
                    // Unboxing means a null argument throws NullPointerException for these kinds.
                    this.onResult((Boolean) object);
                    return v;
                }
                case 7: {
                    // The merge runs as a DataLoadTask on the repository's data source queue, not
                    // on the calling thread, and callback goes along with it.
                    Intrinsics.checkNotNullParameter((List) object, "it");
                    app.bookkeeping.daily.CategoryStore repository = (app.bookkeeping.daily.CategoryStore) this.data;
                    Function1 callback = (Function1) this.callback;
                    TaskQueues.execute(repository.getDataSource(), new app.bookkeeping.daily.DataLoadTask((List) object, repository, callback));
                    return v;
                }
                case 9: {
                    this.onResult((Boolean) object);
                    return v;
                }
                case 3: {
                    // The argument is the live database's path; data is the folder that holds the
                    // unpacked backup.
                    Intrinsics.checkNotNullParameter((String) object, "it");
                    // The backup database must be named bookkeeping.db inside that folder.
                    String fileToRestore = ((File) this.data).getPath() + File.separator + "bookkeeping.db";
                    File backupDb = new File(fileToRestore);
                    File currentDb = new File((String) object);
                    // The backup is first copied beside the live database, so a missing backup or a
                    // different storage volume fails before anything is deleted.
                    File stagedDb = new File(currentDb.getPath() + ".restore");
                    // Overwrite is on, so a .restore file left by an earlier attempt is replaced.
                    // The copy uses an 8192-byte buffer.
                    FilesKt.copyTo(backupDb, stagedDb, true, 8192);
                    // The result of the delete is not checked; the rename below is what decides
                    // success.
                    currentDb.delete();
                    // SQLite keeps rollback journal and WAL state in these sidecar files. Removing
                    // them keeps the old database's state from being paired with the restored
                    // file.
                    ArrayList<String> iterable = CollectionsKt.arrayListOf(new String[]{currentDb.getPath() + "-journal", currentDb.getPath() + "-shm", currentDb.getPath() + "-wal"});
                    Iterator<String> iterator2 = iterable.iterator();
                    while (iterator2.hasNext()) {
                        String string = iterator2.next();
                        File file = new File(string);
                        // Missing sidecars, and directories with those names, are skipped.
                        if (!file.exists() || !file.isFile()) continue;
                        file.delete();
                    }
                    // The staged copy is moved into place by rename, on the same volume. A failed
                    // rename stops the restore with an error.
                    if (!stagedDb.renameTo(currentDb)) {
                        throw new IOException("Could not move restored database into place");
                    }
                    // Category settings come from category.json beside the backup database. By
                    // this point the database has already been replaced.
                    String currentCategoryFile = ((File) this.data).getPath() + File.separator + "category.json";
                    File backupCategoryFile = new File(currentCategoryFile);
                    Charset charset = Charsets.UTF_8;
                    Intrinsics.checkNotNullParameter(charset, "charset");
                    // FileInputStream throws FileNotFoundException when the file is absent, which
                    // leaves invoke without calling callback.
                    Reader inputStreamReader = new InputStreamReader(new FileInputStream(backupCategoryFile), charset);
                    String categoryText;
                    try {
                        StringWriter strWriter = new StringWriter();
                        char[] chars = new char[8192];
                        // Reads the whole file in 8192-character chunks until read returns -1.
                        int read = inputStreamReader.read(chars);
                        while (read >= 0) {
                            strWriter.write(chars, 0, read);
                            read = inputStreamReader.read(chars);
                        }
                        String tempString = strWriter.toString();
                        Intrinsics.checkNotNullExpressionValue(tempString, "buffer.toString()");
                        categoryText = tempString;
                    }
                    catch (Throwable throwable2) {
                        try {
                            throw throwable2;
                        }
                        finally {
                            CloseableKt.closeFinally(inputStreamReader, throwable2);
                        }
                    }
                    // The normal path closes the reader with no pending error.
                    CloseableKt.closeFinally(inputStreamReader, null);
                    // The full backup text is logged only under the debug flag.
                    String categoryInBackup = "\u5206\u7c7b\u5907\u4efd\u91cc\u9762\u7684\u5185\u5bb9:" + categoryText;
                    if (DebugFlags.enabled) {
                        Log.d("app", categoryInBackup);
                    }
                    Gson gson = new Gson();
                    // The JSON object is parsed into a HashMap. Each of the three values is cast
                    // to String, so a missing key gives null and a non-string value throws
                    // ClassCastException.
                    HashMap categories = gson.fromJson(categoryText, HashMap.class);
                    String incomeCategory = (String) categories.get("income");
                    String expensesCategory = (String) categories.get("expenses");
                    String customColors = (String) categories.get("custom_category_color");
                    SharedPreferences pref = BaseApplication.instance.getSharedPreferences("category", Context.MODE_PRIVATE);
                    // Putting null for a key removes it from the preferences, so a key missing
                    // from the backup clears that setting. apply writes in the background.
                    pref.edit().putString("expenses", expensesCategory).putString("income", incomeCategory).putString("custom_category_color", customColors).apply();
                    // Both cached category lists become empty and the custom colours are dropped,
                    // so nothing from before the restore stays in CategoryStore's fields.
                    CategoryStore.expenses = CategoryStore.income = CollectionsKt.emptyList();
                    CategoryStore.customColors = null;
                    ((Function1) this.callback).invoke(0);
                    return v;
                }
                case 6: {
                    // Kind 6: data is the chart period and callback is the series list.
                    Intrinsics.checkNotNullParameter((LineChart) object, "view");
                    ChartPeriod chartPeriod = (ChartPeriod) this.data;
                    List list = (List) this.callback;
                    // The binding is posted to the chart view rather than run now, so it happens
                    // later on that view's message queue.
                    LineChartBinder binder = new LineChartBinder((LineChart) object, chartPeriod, list);
                    ((LineChart) object).post(binder);
                    return v;
                }
                case 5: {
                    // Kind 5: the pair holds the new range's start and end.
                    Pair rangePair = (Pair) object;
                    Intrinsics.checkNotNullParameter(rangePair, "newRange");
                    // A null item list skips the rebuild, but the selector is still dismissed.
                    List list = (List) ((ChartActivity) this.data).chartItems.getValue();
                    if (list != null) {
                        Range range;
                        Iterable iterable = list;
                        ArrayList arrayList = new ArrayList();
                        for (Object object2 : iterable) {
                            ChartDataSetBase chartDataSetBase = (ChartDataSetBase) object2;
                            // Every existing date-range filter is dropped, so the rebuilt list
                            // keeps exactly one.
                            if (chartDataSetBase instanceof DateRangeFilterArgs) continue;
                            arrayList.add(object2);
                        }
                        ArrayList arrayList2 = new ArrayList();
                        // android.util.Range rejects a start above the end with
                        // IllegalArgumentException, and null bounds with NullPointerException.
                        DateRangeFilterArgs dateRangeFilterArgs = new DateRangeFilterArgs(range = new Range((Comparable) rangePair.getFirst(), (Comparable) rangePair.getSecond()));
                        // The new filter goes first and the other items keep their order. For [old
                        // range, A, B], the posted list is [new range, A, B].
                        arrayList2.add(dateRangeFilterArgs);
                        arrayList2.addAll(arrayList);
                        ((ChartActivity) this.data).chartItems.postValue(arrayList2);
                    }
                    ((BottomDateRangeSelector) this.callback).dismiss();
                    return v;
                }
                case 4: {
                    // Kind 4's Boolean is the category's checked state.
                    this.onResult((Boolean) object);
                    return v;
                }
                case 2: {
                    // Kind 2 saves the Target held in data.
                    this.runDatabaseTask((SQLiteDatabase) object);
                    return v;
                }
                case 1: {
                    // Kind 1 reads the month string held in data.
                    this.runDatabaseTask((SQLiteDatabase) object);
                    return v;
                }
                default: {
                    // Unlisted kinds accept any argument and do nothing.
                    return v;
                }
            }
        }
        catch (Throwable v3) {
            // The original throwable, checked or not, propagates with its own type and stack
            // trace.
            throw sneakyThrow(v3);
        }
    }

    // Rethrows any throwable, including checked I/O exceptions, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so it cannot fail, and the throwable
        // is rethrown as it is.
        throw (T) thrown;
    }
}
