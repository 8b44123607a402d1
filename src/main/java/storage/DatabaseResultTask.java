package storage;

import kotlin.jvm.functions.Function1;

/**
 * Hands the path of the database just closed to a callback; flag 1 means it was opened only to
 * read its path.
 */
public final class DatabaseResultTask implements Runnable {
    public final Function1 callback;
    public final String path;
    public final int flag;

    public DatabaseResultTask(Function1 callback, String path, int flag) {
        this.callback = callback;
        this.path = path;
        this.flag = flag;
    }

    @Override
    public void run() {
        // Only the path reaches the callback; the database itself is already closed by then.
        callback.invoke(path);
    }
}
