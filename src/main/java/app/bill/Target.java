/*
 * A monthly amount target that converts itself to ContentValues for storage as a row.
 */
package app.bill;

import android.content.ContentValues;

import java.io.Serializable;
import java.math.BigDecimal;

public final class Target implements Serializable {
	public String targetMonth;
	public Long createTime;
	public BigDecimal amount = BigDecimal.ZERO;

	public ContentValues toContentValues() {
		var contentValues = new ContentValues();
		// Stored as text so the BigDecimal keeps its exact digits; createTime may be null.
		contentValues.put("amount", amount.toString());
		contentValues.put("targetMonthInStr", targetMonth);
		contentValues.put("crateTimeInMillis", createTime);
		return contentValues;
	}
}
