/*
 * A list adapter that only passes its item action listener to ListAdapter.
 */
package app.subscribe;

import com.base.ui.recyleview.ItemActionListener;
import com.base.ui.recyleview.ListAdapter;

public final class SubscribeItem extends ListAdapter {
    public SubscribeItem(ItemActionListener listener) {
        super(listener);
    }
}
