/*
 * Gson type token for a map from string keys to string values.
 */
package app.bill;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

public final class StringMapType extends TypeToken<Map<String, ? extends String>> {
}
