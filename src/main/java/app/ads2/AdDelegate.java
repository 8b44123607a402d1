/*
 * Supplies a count, and a DateItem for each position below it.
 */
package app.ads2;

import app.bill.DateItem;

public interface AdDelegate {

	int getCount();

	DateItem getItem(int position);
}
