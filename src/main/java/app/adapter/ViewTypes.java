/*
 * Exposes generated resource ids as constants that tag the child, empty, footer and header row
 * types.
 */
package app.adapter;

import com.hg.moneymanager.budgetapp.R;

public abstract class ViewTypes {

	public static final int type_child = R.id.type_child;
	public static final int type_empty = R.id.type_empty;
	public static final int type_footer = R.id.type_footer;
	public static final int type_header = R.id.type_header;
}
