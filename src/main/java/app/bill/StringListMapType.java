package app.bill;

import java.util.HashMap;
import java.util.List;

import reflection.TypeHolder;

/**
 * Captures the generic map type for JSON parsing of string-to-list maps.
 */
public final class StringListMapType extends TypeHolder<HashMap<String, List<? extends String>>> {
}
