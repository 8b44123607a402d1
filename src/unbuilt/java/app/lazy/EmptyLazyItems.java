/*
 * Gives one shared items-info that has nothing in it: an empty list and a count of zero.
 */
package app.lazy;

import java.util.List;

import app.collections.EmptyListHolder;

public final class EmptyLazyItems implements LazyItemsInfo {
    /**
     * Callers can share this instance because it holds no state of its own.
     */
    public static final EmptyLazyItems empty = new EmptyLazyItems();

    @Override
    public final List getItems() {
        return EmptyListHolder.empty;
    }

    @Override
    public final int getItemCount() {
        return 0;
    }
}
