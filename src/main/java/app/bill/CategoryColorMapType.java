package app.bill;

import java.util.HashMap;

import reflection.TypeHolder;

/**
 * Captures the generic map type so JSON parsing keeps String values.
 */
public final class CategoryColorMapType extends TypeHolder<HashMap<String, String>> {
}
