/*
 * Formats chart values as currency, negating them for kind 0 and leaving them unchanged for any
 * other kind.
 */
package app.chart;

import java.math.BigDecimal;

import app.util.AppHelpers;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class NegatableValueFormatter extends ValueFormatter {

    public final int kind;

    public NegatableValueFormatter(int i10) {
        this.kind = i10;

    }

    @Override
    public final String getFormattedValue(float f10) {
        switch (this.kind) {
            case 0:
                // String.valueOf keeps the float's short decimal form, so 0.1f becomes BigDecimal
                // 0.1 and then -0.1 before formatting.
                return AppHelpers.formatCurrencyDefault(BigDecimal.ZERO.subtract(new BigDecimal(String.valueOf(f10))), true, 6);
            default:
                return AppHelpers.formatCurrencyDefault(new BigDecimal(String.valueOf(f10)), false, 6);
        }
    }
}
