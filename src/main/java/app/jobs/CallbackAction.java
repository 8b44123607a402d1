/*
 * Reads the largest timeInMillis in the DailyItem table of the SQLiteDatabase passed to invoke, or
 * the current clock when the table is empty. It then queues a MaxTimeTask on
 * DailyItemDb.workQueueKey through TaskQueues.execute, holding that time, the start and end bounds
 * and the payload callback. The returned Unit carries nothing, so the time is passed on only
 * inside the queued task.
 */
package app.jobs;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.Serializable;

import app.ads.LifecycleDispatcher;
import app.ads.TaskQueues;
import kotlin.Unit;
import app.dbwork.DailyItemDb;
import app.dbwork.MaxTimeTask;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Queries the newest DailyItem time (the DailyItem kind; the Compose kinds 0 and 2 of the merged
 * class are not built here).
 */
public final class CallbackAction extends Lambda implements Function1 {
  public final Object payload;
  public final int start;
  public final int end;
  public final int kind;

  public CallbackAction(Serializable payload, int start, int end, int kind) {
    super(1);
    this.kind = kind;
    this.payload = payload;
    this.start = start;
    this.end = end;
  }

  @Override
  public final Object invoke(Object input) {
    Unit result = Unit.INSTANCE;
    int kind = this.kind;
    Object payload = this.payload;
    int end = this.end;
    int start = this.start;
    // With only a default branch, every kind value runs the query.
    switch (kind) {
    default ->
        {
          SQLiteDatabase database = (SQLiteDatabase) input;
          Intrinsics.checkNotNullParameter(database, "it");
          Cursor cursor = database.rawQuery("select timeInMillis from DailyItem order by timeInMillis desc limit 1;", null);
          cursor.moveToFirst();
          Ref.LongRef holder = new Ref.LongRef();
          // The clock value is set before the row check so that it survives an empty table; a
          // newest row of 1000 replaces it with 1000.
          holder.element = System.currentTimeMillis();
          if (cursor.getCount() > 0) {
            holder.element = cursor.getLong(0);
          }
          cursor.close();
          LifecycleDispatcher queue = DailyItemDb.workQueueKey;
          Function1 callback = (Function1) payload;
          TaskQueues.execute(queue, new MaxTimeTask(holder, start, end, callback));
        }
    }
    return result;
  }
}
