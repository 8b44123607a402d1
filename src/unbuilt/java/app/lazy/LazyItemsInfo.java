package app.lazy;

import java.util.List;

/**
 * Lets callers read a list of items together with a total item count that is kept separately from
 * that list.
 */
public interface LazyItemsInfo {
    List getItems();

    int getItemCount();
}
