/*
 * Three one-argument callbacks share this class and are picked by kind. Kind 0 maps the keys of
 * one lazy-list item interval to their absolute indices in a HashMap, kind 2 places a measured
 * item centred in a box, and any other kind reads the newest DailyItem time and queues a
 * MaxTimeTask with it. The payload field is cast to HashMap, MeasuredItem or Callback by kind, so
 * kind and payload must match or invoke throws ClassCastException.
 */
package app.jobs;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.Serializable;
import java.util.HashMap;

import app.ads.LifecycleDispatcher;
import app.ads.TaskQueues;
import core.UnitResult;
import app.dbwork.DailyItemDb;
import app.dbwork.MaxTimeTask;
import functions.Callback;
import internal.LambdaBase;
import internal.LongHolder;
import app.lazy.LazyListIntervalContent;
import app.measurement.Intrinsics;
import util.ItemPlacer;
import util.MeasuredItem;

public final class CallbackAction extends LambdaBase implements Callback {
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

  /**
   * Fixes kind at 2, so start and end act as the box width and height that the placeable is
   * centred in.
   */
  public CallbackAction(int start, int end, MeasuredItem placeable) {
    super(1);
    kind =2;
    this.start = start;
    payload = placeable;
    this.end = end;
  }

  @Override
  public final Object invoke(Object input) {
    UnitResult result = UnitResult.INSTANCE;
    int kind = this.kind;
    Object payload = this.payload;
    int end = this.end;
    int start = this.start;
    switch (kind) {
    case 0 ->
        {
          SemanticsModifier item = (SemanticsModifier) input;
          Intrinsics.checkNotNullParameter(item, "it");
          Callback key = ((LazyListIntervalContent) item.value).key;
          if (key != null) {
            int itemStart = item.startIndex;
            int max = Math.max(start, itemStart);
            int min = Math.min(end, itemStart + item.size - 1);
            // The index range is start to end clipped to the interval's own indices; with start 5,
            // end 12, startIndex 10 and size 5, max is 10 and min is 12, so key(0), key(1) and
            // key(2) map to 10, 11 and 12.
            if (max <= min) {
              while (true) {
                ((HashMap) payload).put(key.invoke(max - itemStart), Integer.valueOf(max));
                // Breaking before the increment stops max from overflowing when min is
                // Integer.MAX_VALUE.
                if (max == min) break;
                max++;
              }
            }
          }
        }
    case 2 ->
        {
          ItemPlacer scope = (ItemPlacer) input;
          Intrinsics.checkNotNullParameter(scope, "$this$layout");
          MeasuredItem placeable = (MeasuredItem) payload;
          // With start 100 and a placeable width of 40, the x value given to B0 is (100 - 40) /
          // 2.0 = 30.0; y is worked out the same way from end and height.
          ItemPlacer.place(scope, placeable, com.bumptech.glide.d_2.B0((start - placeable.width) / 2.0F), com.bumptech.glide.d_2.B0((end - placeable.height) / 2.0F));
        }
    default ->
        {
          SQLiteDatabase database = (SQLiteDatabase) input;
          Intrinsics.checkNotNullParameter(database, "it");
          Cursor cursor = database.rawQuery("select timeInMillis from DailyItem order by timeInMillis desc limit 1;", null);
          cursor.moveToFirst();
          LongHolder holder = new LongHolder();
          holder.value = System.currentTimeMillis();
          if (cursor.getCount() > 0) {
            holder.value = cursor.getLong(0);
          }
          cursor.close();
          LifecycleDispatcher queue = DailyItemDb.workQueueKey;
          Callback callback = (Callback) payload;
          TaskQueues.execute(queue, new MaxTimeTask(holder, start, end, callback));
        }
    }
    return result;
  }
}
