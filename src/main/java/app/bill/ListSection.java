/*
 * List row that holds a list of items and reports view type 1.
 */
package app.bill;

import java.util.List;

import com.base.ui.recyleview.ListItem;

public final class ListSection implements ListItem {
	public List<?> items;

	@Override
	public int getViewType() {
		return 1;
	}
}
