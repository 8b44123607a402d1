/*
 * Gson type token used to read the stored income category list.
 */
package app.bill;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class IncomeListType extends TypeToken<List<? extends Category>> {
}
