package database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database, bookkeeping.db: the bills (DailyItem) and the monthly budgets (Budget).
 * The schema follows the queries that read and write it; amounts are stored as decimal strings.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {

    public static final String NAME = "bookkeeping.db";
    /**
     * Raising this runs onUpgrade on existing files. onDowngrade is not overridden, so a newer
     * file cannot be opened with a lower version.
     */
    public static final int VERSION = 3;

    public DatabaseHelper(Context context) {
        super(context, NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS DailyItem(uid INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " amount TEXT NOT NULL, categoryId INTEGER NOT NULL, timeInMillis INTEGER NOT NULL,"
                + " remark TEXT NOT NULL DEFAULT '', bookId INTEGER NOT NULL DEFAULT 0, uuid TEXT,"
                + " lastModifyTimeInMillis INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE INDEX IF NOT EXISTS DailyItem_timeInMillis ON DailyItem(timeInMillis)");
        db.execSQL("CREATE TABLE IF NOT EXISTS Budget(uid INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " amount TEXT NOT NULL, targetMonthInStr TEXT NOT NULL, crateTimeInMillis INTEGER)");
    }

    /**
     * Older files (a restored backup of version 1 or 2) get the tables they lack and the two
     * columns added last.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // IF NOT EXISTS leaves existing tables alone and creates any that are missing.
        onCreate(db);
        boolean hasUuid = false;
        boolean hasModifyTime = false;
        // The columns are checked first because ADD COLUMN fails on a column that already exists.
        Cursor cursor = db.rawQuery("PRAGMA table_info(DailyItem)", null);
        while (cursor.moveToNext()) {
            String column = cursor.getString(cursor.getColumnIndex("name"));
            hasUuid |= "uuid".equals(column);
            hasModifyTime |= "lastModifyTimeInMillis".equals(column);
        }
        cursor.close();
        if (!hasUuid) {
            db.execSQL("ALTER TABLE DailyItem ADD COLUMN uuid TEXT");
        }
        if (!hasModifyTime) {
            // SQLite requires a default when adding a NOT NULL column, because existing rows get
            // that value.
            db.execSQL("ALTER TABLE DailyItem ADD COLUMN lastModifyTimeInMillis INTEGER NOT NULL DEFAULT 0");
        }
    }
}
