/*
 * Gson type token used to read a JSON list of categories.
 */
package app.bill;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class ExpenseListType extends TypeToken<List<? extends Category>> {
}
