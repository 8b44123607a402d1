/*
 * Searches daily items for a query, given an open SQLite database as the single argument. It first
 * finds the categories in the in-memory store whose titles contain the query, ignoring case, and
 * joins their ids into a comma list. It then selects rows whose remark or amount contains the
 * query, or whose category is in that list, newest first. The rows fill a shared holder, and on
 * success, on a logged failure, or when logging itself throws, a ResultCallback with the callback,
 * key and holder is posted to the search work queue instead of the callback being called here.
 */
package search;

import app.ads.TaskQueues;
import app.bill.Category;
import app.bill.CategoryStore;
import app.dbwork.DailyItemDb;
import debug.DebugFlags;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class DailyItemSearch extends Lambda implements Function1 {

    public final String query;

    public final Function2 callback;

    public DailyItemSearch(String query, Function2 callback) {
        // Arity 1, because invoke takes only the database.
        super(1);
        this.query = query;
        this.callback = callback;
    }

    // Hands the collected results for the search key to the callback.
    public static void deliverResult(Function2 callback, String key, Ref.ObjectRef resultList) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(key, "$key");
        Intrinsics.checkNotNullParameter(resultList, "$list");
        // The holder's element is read at call time, so the callback gets the list as it stands
        // when this runs.
        callback.invoke(key, resultList.element);
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteDatabase it = (SQLiteDatabase) obj;
        final Function2 callback = this.callback;
        final String key = query;

        Intrinsics.checkNotNullParameter(it, "it");

        // Categories come from the store, not from the database, so title matching does not query
        // `it`.
        Iterable itemsToFilter = (Iterable) CategoryStore.getCategoriesById().values();

        final ArrayList categoryList = new ArrayList();
        Iterator iterator = itemsToFilter.iterator();

        while (iterator.hasNext()) {
            final Object item = iterator.next();

            // Case-insensitive substring test, e.g. the query "foo" matches the title "Food".
            if (StringsKt.contains(((Category) item).getTitle(), key, true)) {
                categoryList.add(item);

            }
        }

        // Example: matching ids 3 and 7 give "3,7". With no matching titles the string stays empty
        // and the IN clause gets an empty list.
        String commaSeparated = "";
        Iterator iterator2 = categoryList.iterator();
        int index = 0;

        while (iterator2.hasNext()) {
            Object next = iterator2.next();
            int nextIndex = index + 1;

            // The counter goes negative only if it overflows int.
            if (index < 0) {

                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            Category category = (Category) next;
            // A comma goes before every id except the first.
            if (index > 0) {
                commaSeparated = commaSeparated + ",";
            }
            Integer category_id = (category).getId();
            commaSeparated = "" + commaSeparated + category_id;

            index = nextIndex;
        }

        final String categoryWhere = commaSeparated;

            // A holder object lets the catch paths pass on the same list. It starts empty, so a
            // failed query still delivers a list.
            Ref.ObjectRef resultList = new Ref.ObjectRef();
            resultList.element = new ArrayList();

            try {

                // The category ids are integers and go into the statement as a list; the search text is bound.
                Cursor cursor =  (it).rawQuery("select * from DailyItem where remark like ? or amount like ? or categoryId in (" + categoryWhere + ") order by timeInMillis desc; ", new String[]{"%" + key + "%", "%" + key + "%"});
                Cursor cursor2 = cursor;
                Intrinsics.checkNotNullExpressionValue(cursor2, "cursor");
                ArrayList dailyItems = DailyItemDb.readDailyItems(cursor2);

                ((List) resultList.element).addAll((List) dailyItems);
                cursor.close();

            } catch (Throwable throwable) {
                try {
                    String throwableStr = String.valueOf(throwable);

                    // The failure is logged only while the debug flag is on, and the search still
                    // finishes.
                    if (DebugFlags.enabled) {
            	        Log.d("app", throwableStr);
                    }

                } catch (Throwable logFailure) {
                    // Even when logging throws, the result is posted, with its own final argument,
                    // before the throwable is rethrown.
                    TaskQueues.execute(SearchQueueHolder.workQueue, new ResultCallback(callback, key, resultList, 2));
                    throw logFailure;
                }
                // After a failed query the holder keeps whatever was added before the failure and
                // is posted with final argument 1.
                TaskQueues.execute(SearchQueueHolder.workQueue, new ResultCallback(callback, key, resultList, 1));
                return Unit.INSTANCE;
            }
            // On success the holder, filled with every row read from the cursor, is posted with
            // final argument 0.
            TaskQueues.execute(SearchQueueHolder.workQueue, new ResultCallback(callback, key, resultList, 0));
            return Unit.INSTANCE;
        }

    }
