package dispatch;

import java.io.File;

import app.dbwork.DailyItemDb;
import billing.BudgetTask;
import billing.DatabaseOpenTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import storage.BackgroundExecutor;

/**
 * Takes the unpacked backup and its code. Kind 8: with a folder, the database is closed on its
 * queue and BudgetTask kind 3 puts the backup in its place, then the callback gets 0; without
 * one, the callback gets the code.
 */
public final class CallbackAdapter implements Function2 {
    public final int kind;
    public final Function1 callback;

    public CallbackAdapter(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object dir, Object code) {
        // A null folder means nothing was unpacked; the code is passed on unchanged.
        if (dir != null) {
            // Opening first makes sure the helper exists; the close then reports the file's path.
            BackgroundExecutor.execute(db -> {
                // The open and the replacement both run inside this executor job, off the caller's
                // thread.
                new DatabaseOpenTask(3, new BudgetTask((File) dir, 3, callback)).run();
                return Unit.INSTANCE;
            });
        } else {
            // The callback runs on the caller's thread, unlike in the folder branch.
            callback.invoke(code);
        }
        return Unit.INSTANCE;
    }
}
