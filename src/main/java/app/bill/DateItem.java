/*
 * A list row that groups the items shown under one day, holding that day's Date and its items.
 * Both the timestamp and equality read the date through getDate. getDate throws
 * UninitializedPropertyAccessException while date is null, so the date must be set before the item
 * is compared or sorted.
 */
package app.bill;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.bookkeeping.daily.Timestamped;

import com.base.ui.recyleview.ListItem;

import kotlin.UninitializedPropertyAccessException;

public final class DateItem implements ListItem, Timestamped {

	public Date date;
	public ArrayList<Object> items = new ArrayList<>();

	@Override
	public long getTimestamp() {
		return this.getDate().getTime();
	}

	@Override
	public int getViewType() {
		return 1;
	}

	public Date getDate() {
		Date temp = date;
		if (temp == null) {
			throw new UninitializedPropertyAccessException("date");
		}
		return temp;
	}

	public boolean hasTransactions() {
		// True when any grouped item is a Bill, false for an empty list.
		return items.stream().anyMatch(x -> x instanceof Bill);
	}

	// Two date items are equal when they fall on the same calendar day
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof DateItem)) {
			return false;
		}
		// Both dates are formatted in the default time zone, so 23:30 and 00:10 on the next day
		// compare as different days.
		final var inputDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		var inputDateItemCalendar = Calendar.getInstance();
		inputDateItemCalendar.setTimeInMillis(((DateItem) o).getDate().getTime());
		var currentDateItemCalendar = Calendar.getInstance();
		currentDateItemCalendar.setTimeInMillis(getDate().getTime());
		final String inputDateStr = inputDateFormat.format(((DateItem) o).getDate());
		final String currentDateStr = inputDateFormat.format(getDate());
		return inputDateStr.equals(currentDateStr);
	}
}
