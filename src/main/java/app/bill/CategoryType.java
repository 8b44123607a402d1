/*
 * Category kinds, each with a fixed int code: EXPENSES is 0, INCOME is 1.
 */
package app.bill;

public enum CategoryType {
	EXPENSES(0), INCOME(1);

	public final int value;

	CategoryType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
