/*
 * Runs one database step, chosen by mode, against the connection cached in the static
 * BackgroundExecutor.database. Modes 1 and 2 open that connection lazily from
 * BackgroundExecutor.helper, turn on write-ahead logging and pass it to the callback on the
 * running thread. Mode 0 passes null. Any other mode closes a database and posts a
 * DatabaseResultTask with that database's path to the main queue: flag 0 means the cached
 * connection was closed, and flag 1 means a connection was opened only to read its path.
 */
package billing;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.ads.TaskQueues;

import kotlin.jvm.functions.Function1;

import storage.BackgroundExecutor;
import storage.DatabaseResultTask;

public final class DatabaseOpenTask implements Runnable {
    public final int mode;
    public final Function1 callback;

    public DatabaseOpenTask(int mode, Function1 callback) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Function1 callback = this.callback;
        // Modes 1 and 2 run the same steps. The null check keeps one cached connection across
        // runs, so the callback gets the same instance each time until the default branch clears
        // it.
        switch (mode) {
            case 1:
                if (BackgroundExecutor.database == null) {
                    SQLiteOpenHelper openHelper = BackgroundExecutor.helper;
                    BackgroundExecutor.database = openHelper.getReadableDatabase();
                }
                SQLiteDatabase database = BackgroundExecutor.database;
                database.enableWriteAheadLogging();
                SQLiteDatabase openedDatabase = BackgroundExecutor.database;
                callback.invoke(openedDatabase);
                return;
            case 2:
                if (BackgroundExecutor.database == null) {
                    SQLiteOpenHelper openHelper2 = BackgroundExecutor.helper;
                    BackgroundExecutor.database = openHelper2.getReadableDatabase();
                }
                SQLiteDatabase database2 = BackgroundExecutor.database;
                database2.enableWriteAheadLogging();
                SQLiteDatabase openedDatabase2 = BackgroundExecutor.database;
                callback.invoke(openedDatabase2);
                return;
            case 0:
                callback.invoke(null);
                return;
            default:
                // Clearing the cache after closing makes the next mode 1 or 2 run reopen the
                // connection through the helper. For example, mode 5 with a cached database posts
                // that database's path with flag 0.
                SQLiteDatabase currentDatabase = BackgroundExecutor.database;
                if (currentDatabase != null) {
                    String path = currentDatabase.getPath();
                    SQLiteDatabase databaseToClose = BackgroundExecutor.database;
                    BackgroundExecutor.closeDatabase(databaseToClose);
                    BackgroundExecutor.database = null;
                    TaskQueues.execute(TaskQueues.createMainQueue(), new DatabaseResultTask(callback, path, 0));
                    return;
                }
                // With nothing cached, the path comes from a freshly opened readable database,
                // which is closed again before the result is posted with flag 1.
                SQLiteOpenHelper openHelper3 = BackgroundExecutor.helper;
                SQLiteDatabase readableDatabase = openHelper3.getReadableDatabase();
                String readablePath = readableDatabase.getPath();
                BackgroundExecutor.closeDatabase(readableDatabase);
                TaskQueues.execute(TaskQueues.createMainQueue(), new DatabaseResultTask(callback, readablePath, 1));
                return;
        }
    }
}
