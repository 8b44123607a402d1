package com.torrenix.ui.budget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.hg.moneymanager.budgetapp.R
import com.moos.library.HorizontalProgressView

/**
 * The app bar's budget: its title, how much of it is spent (a bar) and what remains.
 */
class BudgetView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * These stay null until onFinishInflate has run.
     */
    @JvmField
    var budget_title: TextView? = null

    @JvmField
    var budget_percent: HorizontalProgressView? = null

    @JvmField
    var budget_balance_title: TextView? = null

    /**
     * The child views exist only after inflation, so they are looked up here and not in the
     * constructor.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        budget_title = findViewById(R.id.budget_title)
        budget_percent = findViewById(R.id.budget_percent)
        budget_balance_title = findViewById(R.id.budget_balance_title)
    }
}
