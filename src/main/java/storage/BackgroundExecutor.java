package storage;

import android.database.sqlite.SQLiteDatabase;

import app.ads.BaseApplication;
import app.ads.TaskQueues;
import app.dbwork.DailyItemDb;
import billing.DatabaseOpenTask;
import database.DatabaseHelper;
import kotlin.jvm.functions.Function1;

/**
 * The one database executor: runs a task with the shared, lazily opened database on the DailyItem
 * work queue, one task at a time.
 */
public abstract class BackgroundExecutor {
    public static DatabaseHelper helper;
    public static SQLiteDatabase database;

    public static void execute(Function1 task) {
        // The lock keeps two first callers from making two helpers.
        synchronized (BackgroundExecutor.class) {
            if (helper == null) {
                helper = new DatabaseHelper(BaseApplication.instance);
            }
        }
        // Queued, so execute returns before the task runs; tasks run one at a time on that queue.
        TaskQueues.execute(DailyItemDb.workQueueKey, new DatabaseOpenTask(1, task));
    }

    public static void closeDatabase(SQLiteDatabase db) {
        // Null or already closed databases are skipped, so a second close does nothing.
        if (db != null && db.isOpen()) {
            db.close();
        }
    }
}
