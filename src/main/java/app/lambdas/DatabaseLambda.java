package app.lambdas;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A database task picked by variant. This copy has variant 11: the time of the first bill.
 */
public final class DatabaseLambda extends Lambda implements Function1 {
    public final int variant;
    public final Function1 callback;

    public DatabaseLambda(int variant, Function1 callback) {
        super(1);
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 11: {
                SQLiteDatabase database = (SQLiteDatabase) obj;
                Intrinsics.checkNotNullParameter(database, "it");
                Cursor cursor = database.rawQuery("select MIN(lastModifyTimeInMillis) as minModifyTime from DailyItem", new String[0]);
                Date date = null;
                // A missing or non-positive minimum, as with an empty table, gives a null date, so
                // the callback must accept null.
                if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                    long minModifyTime = cursor.getLong(0);
                    if (minModifyTime > 0) {
                        Date earliest = new Date();
                        earliest.setTime(minModifyTime);
                        date = earliest;
                    }
                }
                // The cursor is closed before the callback runs, whatever the result.
                cursor.close();
                this.callback.invoke(date);
                return Unit.INSTANCE;
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
