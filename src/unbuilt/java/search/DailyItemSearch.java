package search;

import app.ads.LifecycleDispatcher;
import app.ads.TaskQueues;
import app.bill.Category;
import app.bill.CategoryStore;
import app.dbwork.DailyItemDb;
import debug.DebugFlags;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import cg.k_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.measurement.z3_2;

import tf.c_2;
import tf.e_2;

import uf.f_2;
import uf.g_2;
import uf.q_2;

/**
 * Searches daily items whose remark or amount contains the query, or whose category title contains
 * it, and posts the result to the callback on the search work queue.
 */
public final class DailyItemSearch extends g_2 implements c_2 {

    public final String query;

    public final e_2 callback;

    public DailyItemSearch(String query, e_2 callback) {
        super(1);
        this.query = query;
        this.callback = callback;
    }

    // Hands the collected results for the search key to the callback.
    public static void deliverResult(e_2 callback, String key, q_2 resultList) {
        z3_2.D(callback, "$callback");
        z3_2.D(key, "$key");
        z3_2.D(resultList, "$list");
        callback.w(key, resultList.a);
    }

    @Override // tf.c_2
    public final Object y(Object obj) {
        SQLiteDatabase it = (SQLiteDatabase) obj;
        final e_2 callback = this.callback;
        final String key = query;

        z3_2.D(it, "it");

        // Category titles are matched case-insensitively; the ids of the matches build the IN list
        // of the statement.
        Iterable itemsToFilter = (Iterable) CategoryStore.getCategoriesById().values();

        final ArrayList categoryList = new ArrayList();
        Iterator iterator = itemsToFilter.iterator();

        while (iterator.hasNext()) {
            final Object item = iterator.next();

            if (k_2.w0(((Category) item).getTitle(), key, true)) {
                categoryList.add(item);

            }
        }

        String commaSeparated = "";
        Iterator iterator2 = categoryList.iterator();
        int index = 0;

        while (iterator2.hasNext()) {
            Object next = iterator2.next();
            int nextIndex = index + 1;

            // The index starts at zero and only counts up, so this branch is reached only if it
            // overflows.
            if (index < 0) {

                f_2.L0();
                throw null;
            }

            Category category = (Category) next;
            // A comma goes before every id except the first, so two categories with ids 3 and 7
            // give "3,7".
            if (index > 0) {
                commaSeparated = commaSeparated + ",";
            }
            Integer category_id = (category).getId();
            commaSeparated = "" + commaSeparated + category_id;

            index = nextIndex;
        }

        // With no matching category this stays empty, so the statement holds "in ()"; any error
        // from running it is caught below.
        final String categoryWhere = commaSeparated;

            q_2 resultList = new q_2();
            resultList.a = new ArrayList();

            // Every path hands the result list to the callback, so the caller hears back even when
            // the query fails; on failure the list is empty.
            try {

                // The category ids are integers and go into the statement as a list; the search text is bound.
                Cursor cursor =  (it).rawQuery("select * from DailyItem where remark like ? or amount like ? or categoryId in (" + categoryWhere + ") order by timeInMillis desc; ", new String[]{"%" + key + "%", "%" + key + "%"});
                LifecycleDispatcher dbQueueKey = DailyItemDb.workQueueKey;
                Cursor cursor2 = cursor;
                z3_2.C(cursor2, "cursor");
                // The cursor is closed only after reading succeeds; an exception skips the close.
                ArrayList dailyItems = DailyItemDb.readDailyItems(cursor2);

                ((List) resultList.a).addAll((List) dailyItems);
                cursor.close();

            } catch (Throwable throwable) {
                try {
                    String throwableStr = String.valueOf(throwable);

                    if (DebugFlags.enabled) {
            	        Log.d("app", throwableStr);
                    }

                } catch (Throwable logFailure) {
                    // If logging itself throws, the result is still posted before the throwable is
                    // rethrown.
                    TaskQueues.execute(SearchQueueHolder.workQueue, new ResultCallback(callback, key, resultList, 2));
                    throw logFailure;
                }
                TaskQueues.execute(SearchQueueHolder.workQueue, new ResultCallback(callback, key, resultList, 1));
                return jf.k_2.a;
            }
            TaskQueues.execute(SearchQueueHolder.workQueue, new ResultCallback(callback, key, resultList, 0));
            return jf.k_2.a;
        }

    }
