package app.dbwork;

import app.measurement.Intrinsics;

import java.util.Collection;
import java.util.List;

import functions.Callback;

/**
 * Posts a list result to a callback: kind 0 passes the list itself, any other kind passes whether
 * the list is non-empty.
 */
public final class ListNotifier implements Runnable {
    public final int kind;
    public final Callback callback;
    public final List list;

    public ListNotifier(Callback callback2, List list2, int i) {
        this.kind = i;
        this.callback = callback2;
        this.list = list2;
    }

    @Override
    public final void run() {
        int i = this.kind;
        List list = this.list;
        Callback callback = this.callback;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(list, "$list");
                callback.invoke(list);
                return;
            default:
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(list, "$it");
                // A null list fails the check above instead of counting as empty.
                callback.invoke(Boolean.valueOf(!((Collection) list).isEmpty()));
                return;
        }
    }
}
