/*
 * A ListAdapter subclass that only passes its item action listener to the base constructor.
 */
package com.torrenix.ui.common;

import com.base.ui.recyleview.ItemActionListener;
import com.base.ui.recyleview.ListAdapter;

public final class CommonRecyclerItem extends ListAdapter {
    public CommonRecyclerItem(ItemActionListener actionListener) {
        super(actionListener);
    }
}
