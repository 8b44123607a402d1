/*
 * Callback for clicks and long clicks on a list item, receiving that bound ListItem.
 */
package com.base.ui.recyleview;

public interface ItemActionListener {
    void onItemClick(ListItem data);

    void onItemLongClick(ListItem data);
}
