package app.bill;

import java.util.Map;

import reflection.TypeHolder;

/**
 * Captures the generic map type for JSON parsing of string maps.
 */
public final class StringMapType extends TypeHolder<Map<String, ? extends String>> {
}
