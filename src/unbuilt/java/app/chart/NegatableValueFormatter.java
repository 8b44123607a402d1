package app.chart;

import java.math.BigDecimal;

import app.util.AppHelpers;

/**
 * Chart axis formatter; kind 0 shows the value negated with its sign, other kinds as is.
 */
public final class NegatableValueFormatter extends y7.c_2 {

    public final int kind;

    public NegatableValueFormatter(int i10) {
        this.kind = i10;

    }

    @Override
    public final String a(float f10) {
        switch (this.kind) {
            case 0:
                // The float goes through String.valueOf so BigDecimal gets the printed value, not
                // its binary expansion.
                return AppHelpers.formatCurrencyWithDefaults(BigDecimal.ZERO.subtract(new BigDecimal(String.valueOf(f10))), true, 6);
            default:
                return AppHelpers.formatCurrencyWithDefaults(new BigDecimal(String.valueOf(f10)), false, 6);
        }
    }
}
