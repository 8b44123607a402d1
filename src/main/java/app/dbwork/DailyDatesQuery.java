/*
 * Finds the start of a span of days ending at timeMillis, then starts loading the items in that
 * span. It groups DailyItem rows at or before timeMillis by local calendar day, newest first, and
 * takes the timestamp of the index-th day. That timestamp and timeMillis become two Dates, which
 * AppHelpers.dayRange turns into a pair of millisecond bounds. TimeRangeTask then runs on the
 * global queue with those bounds and the callback.
 */
package app.dbwork;

import app.ads.TaskQueues;
import kotlin.jvm.internal.Intrinsics;
import app.util.AppHelpers;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Date;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class DailyDatesQuery extends Lambda implements Function1 {
    public final Function1 callback;
    public final int index;
    public final int range;
    public final long timeMillis;

    public DailyDatesQuery(long j, int i, int i2, Function1 callback2) {
        super(1);
        this.timeMillis = j;
        this.index = i;
        this.range = i2;
        this.callback = callback2;
    }

    @Override
    public final Object invoke(Object obj) {
        long target;
        SQLiteDatabase p0 = (SQLiteDatabase) obj;
        Intrinsics.checkNotNullParameter(p0, "it");
        String[] strArr = new String[1];
        String[] strArr2 = strArr;
        strArr[0] = String.valueOf(this.timeMillis);
        // Dividing by 1000 turns milliseconds into the seconds that SQLite's unixepoch modifier
        // expects, and grouping by the local date gives one row per calendar day.
        Cursor it = p0.rawQuery("select timeInMillis,date(timeInMillis/1000,'unixepoch', 'localtime') as date from DailyItem where timeInMillis <=? group by date order by timeInMillis desc;", strArr2);
        // pick the index-th most recent day with items, or the oldest one if there are fewer
        if (it.getCount() > 0) {
            // index counts from 1: with index 3 and five day rows the cursor moves to position 2,
            // the third newest day, and with only two rows it falls back to the last row.
            if (it.getCount() >= this.index) {
                it.moveToPosition(this.index - 1);
            } else {
                it.moveToLast();
            }
            target = it.getLong(it.getColumnIndex("timeInMillis"));
        } else {
            // With no rows at or before timeMillis, begin and end are both timeMillis.
            target = this.timeMillis;
        }
        it.close();
        Date begin = new Date();
        begin.setTime(target);
        Date end = new Date();
        end.setTime(this.timeMillis);
        Pair p = AppHelpers.dayRange(begin, end);
        // The Pair's members are read as Numbers and unboxed to longs for the start and end of the
        // range.
        TaskQueues.execute(TaskQueues.globalQueue, new TimeRangeTask(((Number) p.getFirst()).longValue(), ((Number) p.getSecond()).longValue(), this.range, this.callback));
        return Unit.INSTANCE;
    }
}
