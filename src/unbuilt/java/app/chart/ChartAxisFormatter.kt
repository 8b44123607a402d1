package app.chart

import java.text.DateFormat
import java.text.DecimalFormat

/**
 * Formats chart values in one of two modes:
 * 0. labels each group of entries with the date range of its last entry ("start - end");
 * 1. percentages with one decimal place and a " %" suffix.
 */
class ChartAxisFormatter : y7.c_2 {

  // 0: date range labels, 1: percentages
  private val mode: Int

  private var period: List<List<x7.f_2>> = emptyList()

  private lateinit var dateFormat: DateFormat

  private lateinit var decimal: DecimalFormat

  var chart: v7.e_2? = null

  constructor() : super() {
    // Only mode 1 sets decimal; mode 0 leaves it uninitialised, so mode 0 must never reach
    // decimal.
    mode = 1
    decimal = DecimalFormat("###,###,##0.0")
  }

  constructor(chart: v7.e_2?) : this() {
    this.chart = chart
  }

  constructor(period: List<List<x7.f_2>>, dateFormat: DateFormat) : super() {
    mode = 0
    this.period = period
    this.dateFormat = dateFormat
  }

  override fun a(value: Float): String {
    return when (mode) {
      0 -> {
        // The axis value is truncated to an index into period; out of range gives an empty label.
        val index = value.toInt()
        if (index >= 0 && index < period.size) {
          // Assumes every group is non-empty and its last entry's b is a DateRangeSummary4Type.
          val summary = period[index].last().b as DateRangeSummary4Type
          dateFormat.format(summary.dateRange.lower) + " - " + dateFormat.format(summary.dateRange.upper)
        } else {
          ""
        }
      }
      else -> decimal.format(value) + " %"
    }
  }

  override fun b(value: Float): String {
    return when (mode) {
      1 -> {
        val chart = chart
        // With no chart or w0 false, the value is shown without the " %" suffix.
        if (chart != null && chart.w0) a(value) else decimal.format(value)
      }
      else -> a(value)
    }
  }
}
