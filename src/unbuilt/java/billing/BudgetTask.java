/*
 * Runs one of several unrelated jobs, chosen by kind, behind a single Callback whose resume casts
 * its argument for that kind. Kinds 1 and 2 read or upsert a month's Budget row on the database
 * passed in and queue the outcome on BudgetQueueKeys.budgetKey in a ResultReporter. Kinds 0, 4, 8
 * and 9 turn a Boolean into a purchase query, a chart category change, a list refresh or the
 * closing of DailyInputActivity. Kind 10 logs a budget save and posts an analytics event, while
 * kinds 3, 5, 6 and 7 restore a backup, replace the chart's date filter, post a line chart binding
 * and merge a page of the daily list. Kinds 11, 12 and any unlisted kind go to onError with the
 * argument cast to Throwable, and every throwable from a branch is rethrown unchanged by
 * sneakyThrow.
 */
package billing;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.util.Range;

import androidx.appcompat.widget.o4_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import analytics.Analytics;
import app.ads.BaseApplication;
import app.ads.LifecycleDispatcher;
import app.ads.TaskQueues;
import budget.BudgetRequest;
import app.chart.ChartDataSetBase;
import chart.ChartPeriod;
import app.chart.DateRangeFilterArgs;
import com.torrenix.ui.chart.v2.ChartActivity;
import com.torrenix.ui.common.BottomDateRangeSelector;
import com.torrenix.ui.daily.DailyFragment;
import com.torrenix.ui.daily.DailyInputActivity;
import com.github.mikephil.charting.charts.LineChart;
import common.RangePair;
import common.UnitResult;
import constants.EmptyLists;
import constants.FlagKeys;
import daily.DailyRepository;
import app.bookkeeping.daily.DataLoadTask;
import app.bookkeeping.daily.DateRangeViewModel;
import daily.RefreshRunnable;
import debug.DebugFlags;
import dispatch.TaskHost;
import functions.Callback;
import lambda.CollectionHelpers;
import lambda.LambdaBase;
import lambda.ResultHolder;
import app.bill.Bill;
import app.bill.Category;
import model.CategoryStore;
import app.bill.Target;
import app.measurement.z3_2;
import purchase.PendingCallback;
import app.dbwork.BudgetQueueKeys;
import app.dbwork.ResultReporter;
import util.AppContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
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
import java.util.Set;

// Shared callback whose behaviour is selected by kind.
public final class BudgetTask extends LambdaBase implements Callback {
    /**
     * Fixed at construction. runDatabaseTask treats every kind other than 1 as a save, and resume
     * sends every unlisted kind to onError.
     */
    public final int kind;
    /**
     * Subject of the job: a month string for kind 1, a Target for the save, the backup folder for
     * kind 3, and the screen, repository or host for the others. It is cast without a type check.
     */
    public final Object data;
    /**
     * Per-kind partner of data: a Callback for result-bearing kinds, but a plain value elsewhere,
     * such as the Bill, Category, amount, series list, selector, fragment or Runnable.
     */
    public final Object callback;

    public BudgetTask(Object data, int i, Object callback) {
        // Arity 1 matches the single argument that resume accepts.
        super(1);
        this.kind = i;
        this.data = data;
        this.callback = callback;
    }

    /**
     * Kind 1 reads the row for the month in data and reports a Target. Any other kind writes data
     * as a Target, updating that month's row or inserting one. Results reach callback only through
     * a ResultReporter queued on BudgetQueueKeys.budgetKey, whose last argument is 0 for a read, 1
     * for a committed save, and 2 or 3 after a failure.
     */
    public final void runDatabaseTask(SQLiteDatabase sQLiteDatabase) {
        switch (kind) {
            case 1: {
                z3_2.D(sQLiteDatabase, "it");
                String[] nArray = new String[]{(String) this.data};
                // The month is bound as a query argument, not spliced into the SQL text.
                Cursor cursor = sQLiteDatabase.rawQuery("select * from Budget where targetMonthInStr=?", nArray, null);
                // The Target sits in a holder because ResultReporter receives the holder, not the
                // Target itself.
                ResultHolder holder = new ResultHolder();
                holder.value = new Target();
                // Only the first matching row is read; any further rows for the same month are
                // ignored.
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    // The uid column is read and discarded.
                    cursor.getLong(cursor.getColumnIndex("uid"));
                    // The amount is read as text and parsed into a BigDecimal, keeping its exact
                    // scale. Non-numeric text throws NumberFormatException, which leaves resume
                    // through sneakyThrow.
                    String string = cursor.getString(cursor.getColumnIndex("amount"));
                    String string2 = cursor.getString(cursor.getColumnIndex("targetMonthInStr"));
                    // Column names are matched exactly; getColumnIndex returns -1 for a name the
                    // cursor lacks.
                    long l = cursor.getLong(cursor.getColumnIndex("crateTimeInMillis"));
                    Target target = (Target) holder.value;
                    target.targetMonth = string2;
                    target.createTime = l;
                    ((Target) holder.value).amount = new BigDecimal(string);
                } else {
                    // No saved row: the caller still gets a Target for the requested month,
                    // stamped now, with an amount of zero.
                    Target target = (Target) holder.value;
                    target.targetMonth = (String) this.data;
                    target.createTime = System.currentTimeMillis();
                    Target target2 = (Target) holder.value;
                    BigDecimal bigDecimal = BigDecimal.ZERO;
                    z3_2.C(bigDecimal, "ZERO");
                    target2.amount = bigDecimal;
                }
                // The cursor is closed before the result is queued.
                cursor.close();
                // Mode 0 carries the Target back to callback.
                TaskQueues.execute(BudgetQueueKeys.budgetKey, new ResultReporter((Callback) this.callback, holder, 0));
                return;
            }
        }
        z3_2.D(sQLiteDatabase, "it");
        // Save path, reached by kind 2. The holder stays null on success and holds the caught
        // throwable on failure.
        ResultHolder resultHolder = new ResultHolder();
        // The update and the possible insert share one transaction, so a failed insert leaves the
        // table unchanged.
        sQLiteDatabase.beginTransaction();
        try {
            // Updates first by month; zero affected rows means the month has no row yet, so one is
            // inserted. A second save of the same month then updates 1 row and inserts nothing.
            if (sQLiteDatabase.update("Budget", ((Target) this.data).toContentValues(), "targetMonthInStr=?", new String[]{((Target) this.data).targetMonth}) == 0) {
                // insertOrThrow raises SQLException instead of returning -1, sending a failed
                // insert to the catch before success is marked.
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
                resultHolder.value = throwable;
            }
            catch (Throwable throwable2) {
                // Reached only if storing the throwable fails. The transaction is still ended and
                // reported with mode 3 before that error is rethrown.
                sQLiteDatabase.endTransaction();
                TaskQueues.execute(BudgetQueueKeys.budgetKey, new ResultReporter((Callback) this.callback, resultHolder, 3));
                throw throwable2;
            }
            // No success mark was set, so endTransaction rolls back. Mode 2 hands the stored
            // throwable to callback.
            sQLiteDatabase.endTransaction();
            LifecycleDispatcher lifecycleDispatcher = BudgetQueueKeys.budgetKey;
            Callback callback = (Callback) this.callback;
            ResultReporter resultReporter = new ResultReporter(callback, resultHolder, 2);
            TaskQueues.execute(lifecycleDispatcher, resultReporter);
            return;
        }
        {
            // Normal exit: endTransaction commits, and mode 1 reports success with an empty
            // holder.
            sQLiteDatabase.endTransaction();
            LifecycleDispatcher lifecycleDispatcher = BudgetQueueKeys.budgetKey;
            Callback callback = (Callback) this.callback;
            ResultReporter resultReporter = new ResultReporter(callback, resultHolder, 1);
            TaskQueues.execute(lifecycleDispatcher, resultReporter);
            return;
        }
    }

    /**
     * th is read only by kind 10, where null means the budget save succeeded.
     */
    public final void onError(Throwable th) {
        switch (kind) {
            case 10: {
                // The label in the request's values names the month in both log lines; callback is
                // the BigDecimal amount.
                String string = ((BudgetRequest) data).values.label;
                if (th == null) {
                    // The success message is logged only under DebugFlags.enabled, but the event
                    // below is posted either way.
                    String string2 = ("\u8bbe\u7f6e\u9884\u7b97\u6210\u529f:" + string) + "-->" + ((BigDecimal) this.callback);
                    z3_2.D(string2, "message");
                    if (DebugFlags.enabled) {
                        Log.d("app", string2);
                    }
                    Analytics.tracker.logEvent("BudgetUpdateNotification", FlagKeys.budgetUpdated);
                    return;
                }
                // On failure the label and amount are logged with the error's localized message,
                // only under the debug flag, and no event is posted.
                String string3 = ("\u8bbe\u7f6e\u9884\u7b97\u5931\u8d25:" + string) + "-->" + ((BigDecimal) this.callback) + ' ' + th.getLocalizedMessage();
                z3_2.D(string3, "message");
                if (DebugFlags.enabled) {
                    Log.d("app", string3);
                    return;
                }
                return;
            }
            // Kind 11 removes any pending posts of the Runnable in callback from the host's
            // handler; nothing changes if none are queued.
            case 11: {
                ((TaskHost) data).handler.removeCallbacks((Runnable) callback);
                return;
            }
            case 12: {
                ((kotlinx.coroutines.sync.g_2) data).b((Object) ((kotlinx.coroutines.sync.c_2) callback).d);
                return;
            }
        }
        ((kotlinx.coroutines.sync.g_2) data).b(callback);
    }

    /**
     * Kinds 0, 8 and 4 branch here. Kind 9 from resume falls through to closing
     * DailyInputActivity.
     */
    public final void onResult(boolean bl) {
        switch (kind) {
            // Kind 0: true hands the pending callback's product id, plus callback wrapped in
            // CallbackAdapter mode 0, to its client. False queues DatabaseOpenTask mode 0 with
            // callback on the main queue instead.
            case 0: {
                if (bl) {
                    PendingCallback pendingCallback = (PendingCallback) data;
                    l5.b_2 client = (l5.b_2) pendingCallback.client;
                    z3_2.A(client);
                    String productId = (String) pendingCallback.productId;
                    client.c(productId, new CallbackAdapter(0, (Callback) callback));
                    return;
                }
                TaskQueues.execute(TaskQueues.createMainQueue(), new DatabaseOpenTask(0, (Callback) callback));
                return;
            }
            // Kind 8 ignores bl: the date range model is refreshed before the fragment
            // force-reloads its list.
            case 8: {
                DateRangeViewModel.refreshAll((DateRangeViewModel) data);
                DailyFragment dailyFragment = (DailyFragment) callback;
                dailyFragment.refreshList(true);
                o4_2 binding = dailyFragment.binding;
                // A null binding stops the branch with an exception before anything is posted.
                // Otherwise RefreshRunnable mode 0 is posted to run one second later on the
                // refresh layout.
                if (binding == null) {
                    z3_2.x0("binding");
                    throw null;
                }
                ((SwipeRefreshLayout) binding.g).postDelayed(new RefreshRunnable(dailyFragment, 0), 1000L);
                return;
            }
            // Kind 4: bl is one category's checked state. Checked adds it to the chart's selection
            // and unchecked removes it, each through a one-element set.
            case 4: {
                if (bl) {
                    ChartActivity chartActivity = (ChartActivity) data;
                    Set set = Collections.singleton((Category) callback);
                    z3_2.C(set, "singleton(element)");
                    ChartActivity.addCategories(chartActivity, set);
                    return;
                }
                ChartActivity chartActivity = (ChartActivity) data;
                Set set2 = Collections.singleton((Category) callback);
                z3_2.C(set2, "singleton(element)");
                ChartActivity.removeCategories(chartActivity, set2);
                return;
            }
        }
        // Finishes the input screen: data is the activity and callback is the saved Bill.
        DailyInputActivity dailyInputActivity = (DailyInputActivity) data;
        // The counter grows unless an interstitial was pending and not shown, and never while
        // editing. Pending with bl false skips it; not pending with bl false counts.
        if ((!dailyInputActivity.interstitialPending || (bl && dailyInputActivity.interstitialPending)) && !dailyInputActivity.editing) {
            CategoryStore.increaseNewTimes();
        }
        Intent intent = new Intent();
        intent.putExtra("item", (Bill) callback);
        // showedAd tells the caller whether the interstitial appeared.
        intent.putExtra("showedAd", bl);
        // Result code 0 is RESULT_CANCELED; the Bill and the ad flag travel only in the extras.
        dailyInputActivity.setResult(0, intent);
        dailyInputActivity.finish();
    }

    /**
     * Casts the argument as each kind needs and returns UnitResult.INSTANCE whenever nothing
     * throws.
     */
    @Override
    public final Object resume(Object object) {
        try {
            UnitResult v = UnitResult.INSTANCE;
            switch (kind) {
                case 12: {
                    // The cast means the argument must be null or a Throwable, though onError does
                    // not read it for this kind.
                    this.onError((Throwable) object);
                    return v;
                }
                case 11: {
                    // The argument must be null or a Throwable even though kind 11 ignores it.
                    this.onError((Throwable) object);
                    return v;
                }
                case 10: {
                    // A null argument means the budget save succeeded.
                    this.onError((Throwable) object);
                    return v;
                }
                case 9: {
                    // Unboxing means a null argument throws NullPointerException.
                    this.onResult((Boolean) object);
                    return v;
                }
                case 8: {
                    // Kind 8 needs a non-null Boolean even though onResult ignores its value.
                    this.onResult((Boolean) object);
                    return v;
                }
                case 7: {
                    z3_2.D((List) object, "it");
                    // The merge runs as a DataLoadTask on the repository's own dispatcher, not on
                    // the calling thread.
                    LifecycleDispatcher lifecycleDispatcher = ((DailyRepository) this.data).dispatcher;
                    Callback callback = (Callback) this.callback;
                    DataLoadTask dataLoadTask = new DataLoadTask((List) object, (DailyRepository) this.data, callback);
                    TaskQueues.execute(lifecycleDispatcher, dataLoadTask);
                    return v;
                }
                case 6: {
                    z3_2.D((LineChart) object, "view");
                    // Kind 6: data is the chart period and callback is the series list.
                    ChartPeriod chartPeriod = (ChartPeriod) this.data;
                    List list = (List) this.callback;
                    // The chart, period and series list are wrapped in a Runnable posted to the
                    // chart, so binding waits for the view's message queue.
                    androidx.emoji2.text.n_2 n_22 = new androidx.emoji2.text.n_2((LineChart) object, chartPeriod, list, 11);
                    ((LineChart) object).post(n_22);
                    return v;
                }
                case 5: {
                    // Kind 5: the pair holds the new range's start and end.
                    RangePair rangePair = (RangePair) object;
                    z3_2.D(rangePair, "newRange");
                    List list = (List) ((ChartActivity) this.data).chartItems.d();
                    // A null item list skips the rebuild; the selector call below still runs.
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
                        // IllegalArgumentException.
                        DateRangeFilterArgs dateRangeFilterArgs = new DateRangeFilterArgs(range = new Range((Comparable) rangePair.start, (Comparable) rangePair.end));
                        // The new filter goes first and the rest keep their order: [old range, A,
                        // B] becomes [new range, A, B].
                        arrayList2.add(dateRangeFilterArgs);
                        arrayList2.addAll(arrayList);
                        ((ChartActivity) this.data).chartItems.k(arrayList2);
                    }
                    ((BottomDateRangeSelector) this.callback).g0();
                    return v;
                }
                case 4: {
                    this.onResult((Boolean) object);
                    return v;
                }
                case 3: {
                    // The argument is the live database's path; data is the folder holding the
                    // unpacked backup.
                    z3_2.D((String) object, "it");
                    // The backup database must be named bookkeeping.db inside that folder.
                    String fileToRestore = ((File) this.data).getPath() + File.separator + "bookkeeping.db";
                    File iFle = new File(fileToRestore);
                    File currentDb = new File((String) object);
                    // The backup is first copied beside the live database, so a missing backup or a
                    // different storage volume fails before anything is deleted.
                    File stagedDb = new File(currentDb.getPath() + ".restore");
                    // copyFile creates or truncates the .restore file, so a leftover from an
                    // earlier attempt is replaced.
                    copyFile(iFle, stagedDb);
                    // The result of the delete is not checked; the rename below decides success.
                    currentDb.delete();
                    // SQLite keeps journal and WAL state in these sidecar files. Removing them
                    // keeps the old database's state from being paired with the restored file.
                    ArrayList<String> iterable = (ArrayList<String>) CollectionHelpers.toArrayList(new String[]{currentDb.getPath() + "-journal", currentDb.getPath() + "-shm", currentDb.getPath() + "-wal"});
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
                    // Category settings come from category.json beside the backup, read after the
                    // database has already been replaced.
                    String currentCategoryFile = ((File) this.data).getPath() + File.separator + "category.json";
                    File iFileCategory = new File(currentCategoryFile);
                    List categoryList = CategoryStore.income;
                    Charset charset = cg.a_2.a;
                    z3_2.D(charset, "charset");
                    // FileInputStream throws FileNotFoundException when the file is absent, so
                    // callback is never resumed.
                    Reader inputStreamReader = new InputStreamReader(new FileInputStream(iFileCategory), charset);
                    String categoryText;
                    try {
                        StringWriter strWriter = new StringWriter();
                        char[] chats = new char[8192];
                        // Reads the whole file in 8192-character chunks until read returns -1.
                        int n2 = inputStreamReader.read(chats);
                        while (n2 >= 0) {
                            strWriter.write(chats, 0, n2);
                            n2 = inputStreamReader.read(chats);
                        }
                        String tempString = strWriter.toString();
                        z3_2.C(tempString, "buffer.toString()");
                        categoryText = tempString;
                    }
                    catch (Throwable throwable2) {
                        try {
                            throw throwable2;
                        }
                        finally {
                            z3_2.E(inputStreamReader, throwable2);
                        }
                    }
                    z3_2.E(inputStreamReader, null);
                    // The full backup text is logged only under the debug flag.
                    String categoryInBackup = "\u5206\u7c7b\u5907\u4efd\u91cc\u9762\u7684\u5185\u5bb9:" + categoryText;
                    z3_2.D(categoryInBackup, "message");
                    if (DebugFlags.enabled) {
                        Log.d("app", categoryInBackup);
                    }
                    le.n_2 iSceneCategory = new le.n_2();
                    // The text is read as a HashMap. Each of the three values is cast to String,
                    // so a missing key gives null and a non-string value throws
                    // ClassCastException.
                    HashMap categoryOBJ = (HashMap) iSceneCategory.c(categoryText, HashMap.class);
                    String incomeCategory = (String) categoryOBJ.get("income");
                    String expensesCategory = (String) categoryOBJ.get("expenses");
                    String customColors = (String) categoryOBJ.get("custom_category_color");
                    BaseApplication baseApplication = BaseApplication.instance;
                    // Mode 0 is Context.MODE_PRIVATE.
                    SharedPreferences pref = AppContext.getContext().getSharedPreferences("category", 0);
                    // Putting null for a key removes it, so a key missing from the backup clears
                    // that setting. apply writes in the background.
                    pref.edit().putString("expenses", expensesCategory).putString("income", incomeCategory).putString("custom_category_color", customColors).apply();
                    // Both cached lists become empty and the custom colours are dropped, so
                    // nothing from before the restore stays in CategoryStore's fields.
                    CategoryStore.expenses = CategoryStore.income = EmptyLists.INSTANCE;
                    CategoryStore.customColors = null;
                    ((Callback) this.callback).resume(0);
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
                case 0: {
                    // Kind 0 needs a non-null Boolean: whether to query purchases.
                    this.onResult((Boolean) object);
                    return v;
                }
                default: {
                    // Any unlisted kind also casts its argument to Throwable, so anything else
                    // throws ClassCastException.
                    this.onError((Throwable) object);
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
        // The cast to T is unchecked and erased at run time, so the throwable is rethrown as it
        // is.
        throw (T) thrown;
    }

    /**
     * Copies bytes in 8192-byte chunks until read returns -1. The input opens first, so a missing
     * source throws FileNotFoundException before the target is created or truncated.
     * try-with-resources closes the output and then the input, even on failure.
     */
    private static void copyFile(File from, File to) throws IOException {
        try (FileInputStream in = new FileInputStream(from); FileOutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
        }
    }
}
