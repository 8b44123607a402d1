/*
 * Composes the heading of one date group: the entry's key is the day's label, and its value is the
 * list of that day's bills, which are added up on every composition.
 */
package interaction;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import app.bill.Bill;
import app.chart.ComposeDp;
import app.util.AppHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * A day's header in the chart's bills sheet: the date and the sum of that day's bills.
 */
public final class GroupHeaderContent extends Lambda implements Function3 {
    public final int kind;
    public final Map.Entry day;

    public GroupHeaderContent(int kind, Map.Entry day) {
        super(3);
        this.kind = kind;
        this.day = day;
    }

    @Override
    public final Object invoke(Object itemScope, Object composer, Object changed) {
        // Amounts are decimal strings added with BigDecimal, so there is no float rounding. For
        // example, "12.30" and "7.70" give 20.00, and an empty list gives 0.
        BigDecimal sum = BigDecimal.ZERO;
        for (Object bill : (List) this.day.getValue()) {
            sum = sum.add(new BigDecimal(((Bill) bill).getAmount()));
        }
        // The day label and the total are joined by three spaces, with 8 of top padding separating
        // each heading from the row above.
        TextKt.Text(this.day.getKey() + "   " + AppHelpers.formatCurrencyDefault(sum, false, 14), ComposeDp.padding(Modifier.Companion, 0, 8, 0, 0),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 0, 0, 0x1FFFC);
        return Unit.INSTANCE;
    }
}
