/*
 * Gson type token for a map from strings to lists of strings.
 */
package app.bill;

import java.util.HashMap;
import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class StringListMapType extends TypeToken<HashMap<String, List<? extends String>>> {
}
