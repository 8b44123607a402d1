/*
 * Item contract for ListAdapter: the returned view type selects the holder class through the
 * ViewHolderFactory.
 */
package com.base.ui.recyleview;

public interface ListItem {
    int getViewType();
}
