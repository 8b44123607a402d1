/*
 * Delivers a list result to a callback as a Runnable, so it can be posted to a queue. Kind 0
 * passes the list itself, and any other kind passes whether the list has elements. A null callback
 * or list fails the null check before the callback runs.
 */
package app.dbwork;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListNotifier implements Runnable {
    public final int kind;
    public final Function1 callback;
    public final List list;

    public ListNotifier(Function1 callback2, List list2, int i) {
        this.kind = i;
        this.callback = callback2;
        this.list = list2;
    }

    @Override
    public final void run() {
        int i = this.kind;
        List list = this.list;
        Function1 callback = this.callback;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(list, "$list");
                callback.invoke(list);
                return;
            default:
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(list, "$it");
                // An empty list gives false, and a list with one element gives true.
                callback.invoke(Boolean.valueOf(!((Collection) list).isEmpty()));
                return;
        }
    }
}
