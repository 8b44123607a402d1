package search;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/**
 * Hands a search's result list, with the text it was searched for, to its callback; the kind says
 * how the search ended (0 found, 1 failed, 2 failed and the failure could not be logged).
 */
public final class ResultCallback implements Runnable {
    public final Function2 callback;
    public final String key;
    public final Ref.ObjectRef list;
    public final int kind;

    public ResultCallback(Function2 callback, String key, Ref.ObjectRef list, int kind) {
        this.callback = callback;
        this.key = key;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // list is a reference, so the callback gets whatever it holds when this runs, not when the
        // task was made.
        DailyItemSearch.deliverResult(this.callback, this.key, this.list);
    }
}
