package app.bill;

import java.util.List;

import reflection.TypeHolder;

/**
 * Captures the list element type for parsing saved expense categories.
 */
public final class ExpenseListType extends TypeHolder<List<? extends Category>> {
}
