package app.bill;

import java.util.List;

import reflection.TypeHolder;

/**
 * Captures the list element type for parsing saved income categories.
 */
public final class IncomeListType extends TypeHolder<List<? extends Category>> {
}
