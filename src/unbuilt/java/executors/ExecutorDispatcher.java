/*
 * Executor that dispatches runnables in one of two ways, chosen by mode. Mode 0 posts them to the
 * Handler held by a HandlerHolder; any other mode wraps them in f_2 with code 25 and passes them
 * to another Executor. The target object must match the mode, because it is cast without a check.
 */
package executors;

import android.os.Handler;

import androidx.activity.f_2;

import app.task2.HandlerHolder;

import java.util.concurrent.Executor;

public final class ExecutorDispatcher implements Executor {

    public final int mode;

    /**
     * Cast to HandlerHolder in mode 0 and to Executor otherwise; a mismatched object throws
     * ClassCastException when execute runs.
     */
    public final Object target;

    public ExecutorDispatcher(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void execute(Runnable runnable) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                HandlerHolder handlerHolder = (HandlerHolder) target;
                ((Handler) handlerHolder.handler).post(runnable);
                return;
            default:
                ((Executor) target).execute(new f_2(25, runnable));
                return;
        }
    }
}
