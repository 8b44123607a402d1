/*
 * Per-month totals and a target, with both totals starting at zero.
 */
package app.bill;

import java.math.BigDecimal;
import java.util.Date;

public final class MonthlySummary {
	public Target target;
	public Date date;
	public BigDecimal totalIncome = BigDecimal.ZERO;
	public BigDecimal totalExpenses = BigDecimal.ZERO;
}
