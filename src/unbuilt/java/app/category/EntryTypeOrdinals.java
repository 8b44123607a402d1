/*
 * Lookup table from EntryType ordinal to a case number: EXPENSES maps to 1, INCOME to 2, and any
 * other constant to 0.
 */
package app.category;

import bill.EntryType;

public abstract class EntryTypeOrdinals
{
	public static final int[] $SwitchMap$bill$EntryType;

	static
	{
		int[] ordinals = new int[EntryType.values().length];
		try
		{
			// If the enum lacks the constant, the NoSuchFieldError is swallowed and the slot stays
			// 0.
			ordinals[EntryType.EXPENSES.ordinal()] = 1;
		}
		catch (NoSuchFieldError e) {}
		try
		{
			ordinals[EntryType.INCOME.ordinal()] = 2;
		}
		catch (NoSuchFieldError e) {}
		$SwitchMap$bill$EntryType = ordinals;
	}
}
