package com.torrenix.ui.budget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.bill.MonthlySummary
import com.hg.moneymanager.budgetapp.R

/**
 * The app bar's centre: the period's title and its balance, for the summary last shown.
 */
class BalanceAndBudgetView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Set by whoever shows a summary; null until then.
     */
    @JvmField
    var summary: MonthlySummary? = null

    @JvmField
    var budget_balance_title: TextView? = null

    @JvmField
    var budget_balance_amount: TextView? = null

    /**
     * The child views exist only after inflation, so the lookups are done here; the fields are
     * null before.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        budget_balance_title = findViewById(R.id.budget_balance_title)
        budget_balance_amount = findViewById(R.id.budget_balance_amount)
    }
}
