/*
 * Draws one line chart of per-period amounts, with two chips toggling between an expense series
 * and an income series built from the same LineModel items. Each item becomes one point whose x is
 * its list position, and DateAxisFormatter turns that position back into a yyyy/MM label from the
 * item's start date. The constructor wires the chips and styles the chart once. setupData installs
 * the expense series and resets the chips, and the chip listeners rebuild a series from mModel.
 * All three paths build their series through buildLineSet.
 */
package com.torrenix.ui.chart.section.trending

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import chartaxis.VerticalAxis
import chartdata.ChartEntry
import chartdata.LineSeries
import chartdata.LineSeriesData
import chartdata.MixedData
import chartformat.AxisLabelFormatter
import chartutil.ChartUnits
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.chip.Chip
import com.hg.moneymanager.budgetapp.R
import recycler.ModelViewHolder
import trend.LineModel
import java.text.SimpleDateFormat
import kotlin.math.abs

/**
 * 按月的收支变化折线图
 */
class LineViewHolder(parent: ViewGroup) : ModelViewHolder<LineModel>(
    LayoutInflater.from(parent.context).inflate(R.layout.view_chart_line, parent, false)
) {

    private val chart = itemView.findViewById<LineChart>(R.id.bar_chart)
    private val line_choice_expense = itemView.findViewById<Chip>(R.id.line_choice_expense)
    private val line_choice_income = itemView.findViewById<Chip>(R.id.line_choice_income)

    /**
     * Listeners act only when a chip becomes checked; unchecking a chip triggers nothing.
     */
    init {
        line_choice_expense.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) switchExpense()
        }
        line_choice_income.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) switchIncome()
        }
        setupLineChart()
    }

    /**
     * Turns amounts into points with x set to the list index and y to the absolute value, so
     * -120.5 at index 3 is plotted as (3, 120.5). The series is styled with no value labels and no
     * horizontal highlight line, and it is bound to the left axis.
     */
    private fun buildLineSet(data: List<Double>, label: String, lineColor: Int, circleColor: Int) : LineSeries {
        val values = arrayListOf<ChartEntry>()
        for ((index, item) in data.withIndex()) {
            values += ChartEntry(index.toFloat(), abs(item).toFloat())
        }
        val lineSet = LineSeries(values, label)
        lineSet.drawValues = false                      // 不展示数据点的数值
        lineSet.setLineColor(lineColor)                 // 折线的颜色
        lineSet.setCircleColor(circleColor)             // 圆形的颜色
        lineSet.drawHorizontalHighlightIndicator = false  // 选中的时候不画线
        lineSet.axisDependency = VerticalAxis.Side.LEFT
        val typedValue =
            itemView.context.obtainStyledAttributes(arrayOf(R.attr.colorOnSurface).toIntArray())
        val textColor= typedValue.getColor(0, Color.TRANSPARENT)
        // The series' color list is replaced by the theme's colorOnSurface, falling back to
        // transparent when the attribute cannot be resolved.
        lineSet.colors.clear()
        lineSet.colors.add(textColor)
        lineSet.formSize = ChartUnits.dpToPx(10f)
        return lineSet
    }

    private fun setupLineChart(){
        chart.let {
            it.axisRight.enabled = false
            it.axisLeft.enabled = false
            it.isDragEnabled = false
            it.isDragXEnabled = true
            it.isScaleXEnabled = true
            it.isScaleYEnabled = false
            it.description = null
            it.axisLeft.drawGridLines = false
            // The x-axis block returns the resolved theme color so that the legend uses the same
            // text color as the axis labels.
            val textColor = it.xAxis.let { x ->
                x.drawGridLines = false
                x.position = 2
                // A granularity of 1 keeps axis steps on whole indexes, matching the integer x
                // values that DateAxisFormatter maps back to items.
                x.granularity = 1f
                x.drawLabels = true
                x.drawLabels = true

                val typedValue =
                    itemView.context.obtainStyledAttributes(arrayOf(R.attr.colorOnSurface).toIntArray())
                val color = typedValue.getColor(0, Color.TRANSPARENT)
                x.textColor = color
                x.setTextSize(10f)
                color
            }
            it.legend.textColor = textColor
        }
    }

    override fun setupData(model: LineModel) {
        // 准备数据
        val simpleDateFormat = SimpleDateFormat("yyyy/MM")
        val dates = arrayListOf<String>()
        for (item in model.items) {
            val date = simpleDateFormat.format(item.startDate)
            dates += date
        }

        // 支出的折线
        val expense = arrayListOf<Double>()
        for (item in model.items) {
            expense.add(item.expense.toDouble())
        }
        val expenseLabel = itemView.resources.getString(R.string.expense)
        val expenseLineSet = buildLineSet(expense, expenseLabel, Color.parseColor("#E91E63"), Color.parseColor("#E91E63"))
        expenseLineSet.axisDependency = VerticalAxis.Side.LEFT

        // 创建数据集
        val data = LineSeriesData()

        // With no items the chart is given null data instead of an empty series.
        if (model.items.isNotEmpty()){
            data.updateBounds(expenseLineSet)
            data.dataSets.add(expenseLineSet)
            chart.data = data
        } else {
            chart.data = null
        }
        // Checking the expense chip runs its listener only if the state actually changes, which
        // rebuilds the series through switchExpense. Unchecking income never calls switchIncome.
        line_choice_expense.isChecked = true
        line_choice_income.isChecked = false

        chart.xAxis.valueFormatter = DateAxisFormatter(model, simpleDateFormat)
    }

    /**
     * Rebuilds the expense series from mModel, makes it the chart's data and redraws. switchIncome
     * does the same with income amounts and its own color.
     */
    private fun switchExpense(){
        val data = arrayListOf<Double>()
        for (item in mModel.items) {
            data.add(item.expense.toDouble())
        }
        val label = itemView.resources.getString(R.string.expense)
        val lineSet = buildLineSet(data, label, Color.parseColor("#E91E63"), Color.parseColor("#E91E63"))
        lineSet.axisDependency = VerticalAxis.Side.LEFT
        val dataSet = LineSeriesData(lineSet)
        val line = MixedData()
        line.lineData = dataSet
        line.notifyDataChanged()
        chart.data = dataSet
        chart.invalidate()
    }

    private fun switchIncome(){
        val data = arrayListOf<Double>()
        for (item in mModel.items) {
            data.add(item.income.toDouble())
        }
        val label = itemView.resources.getString(R.string.income)
        val lineSet = buildLineSet(data, label, Color.parseColor("#009688"), Color.parseColor("#009688"))
        lineSet.axisDependency = VerticalAxis.Side.LEFT
        val line = MixedData()
        val dataSet = LineSeriesData(lineSet)
        line.lineData = dataSet
        line.notifyDataChanged()
        chart.data = dataSet
        chart.invalidate()
    }

    /**
     * Truncates the axis value to an index, so 2.7 reads item 2. Any index outside the item list
     * yields an empty label.
     */
    private class DateAxisFormatter(val model: LineModel, private val format: SimpleDateFormat) : AxisLabelFormatter() {
        override fun formatValue(value: Float): String {
            val index = value.toInt()
            return if (index in model.items.indices)
                format.format(model.items[index].startDate)
            else ""
        }
    }
}
