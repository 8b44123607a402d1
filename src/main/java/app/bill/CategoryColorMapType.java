/*
 * Gson type token for reading a JSON map of strings to strings.
 */
package app.bill;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class CategoryColorMapType extends TypeToken<HashMap<String, String>> {
}
