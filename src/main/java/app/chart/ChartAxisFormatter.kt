package app.chart

import java.text.DateFormat
import java.text.DecimalFormat
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Formats chart values in one of two modes:
 * 0. labels each group of entries with the date range of its last entry ("start - end");
 * 1. percentages with one decimal place and a " %" suffix.
 */
class ChartAxisFormatter : ValueFormatter {

  // 0: date range labels, 1: percentages
  private val mode: Int

  private var period: List<List<Entry>> = emptyList()

  private lateinit var dateFormat: DateFormat

  private lateinit var decimal: DecimalFormat

  var chart: PieChart? = null

  constructor() : super() {
    // Only mode 1 sets decimal; mode 0 leaves it uninitialised, so mode 0 must never reach
    // decimal.
    mode = 1
    decimal = DecimalFormat("###,###,##0.0")
  }

  constructor(chart: PieChart?) : this() {
    this.chart = chart
  }

  constructor(period: List<List<Entry>>, dateFormat: DateFormat) : super() {
    mode = 0
    this.period = period
    this.dateFormat = dateFormat
  }

  override fun getFormattedValue(value: Float): String {
    return when (mode) {
      0 -> {
        // The axis value is truncated to an index into period; out of range gives an empty label.
        val index = value.toInt()
        if (index >= 0 && index < period.size) {
          // Assumes every group is non-empty and its last entry's data is a DateRangeTypeSummary.
          val summary = period[index].last().data as DateRangeTypeSummary
          dateFormat.format(summary.range.lower) + " - " + dateFormat.format(summary.range.upper)
        } else {
          ""
        }
      }
      else -> decimal.format(value) + " %"
    }
  }

  override fun getPieLabel(value: Float, pieEntry: PieEntry?): String {
    return when (mode) {
      1 -> {
        val chart = chart
        // With no chart or percent values off, the value is shown without the " %" suffix.
        if (chart != null && chart.isUsePercentValuesEnabled) getFormattedValue(value) else decimal.format(value)
      }
      else -> getFormattedValue(value)
    }
  }
}
