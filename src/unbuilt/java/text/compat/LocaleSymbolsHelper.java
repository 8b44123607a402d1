/*
 * Static helper that returns the ICU decimal format symbols, such as digits and separators, for a
 * given locale.
 */
package text.compat;

import android.icu.text.DecimalFormatSymbols;

import java.util.Locale;

public abstract class LocaleSymbolsHelper {
    public static DecimalFormatSymbols getDecimalFormatSymbols(Locale locale) {
        return DecimalFormatSymbols.getInstance(locale);
    }
}
