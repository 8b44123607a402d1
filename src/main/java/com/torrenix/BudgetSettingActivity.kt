/*
 * Shows a screen that switches the top bar between a balance view and a budget view, and lets the
 * user edit a budget amount. onCreate takes a Target from the intent extra "budget" and applies
 * the stored top bar choice silently. It then routes clicks on the two check items through
 * ClickHandler to showBalance or showBudget, which flip the views, save the choice and post an
 * analytics event. The amount button opens a dialog whose confirm button writes the parsed amount
 * and a new createTime into the budget and passes the budget to ValueRecorder. onDestroy reports
 * which item was left checked.
 */
package com.torrenix

import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.bill.Target
import app.metrics.ValueRecorder
import app.splash.ThemedActivity
import app.util.AppHelpers
import com.torrenix.data.AppSettings
import debug.DebugFlags
import events.Analytics
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.hg.moneymanager.budgetapp.R
import java.math.BigDecimal

class BudgetSettingActivity : ThemedActivity() {

    companion object {
        const val initialIndex = 0
    }

    /**
     * Assigned only in onCreate from the intent extra; onCreate returns before any read when the
     * extra is absent.
     */
    private lateinit var budget: Target

    /**
     * kind 0 calls showBalance and kind 1 calls showBudget, both with notify true; target is cast
     * to BudgetSettingActivity, and any other kind throws.
     */
    private class ClickHandler(val kind: Int, val target: Any) : View.OnClickListener {
        override fun onClick(view: View) {
            when (kind) {
                0 -> (target as BudgetSettingActivity).showBalance(true)
                1 -> (target as BudgetSettingActivity).showBudget(true)
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * Exactly one group is visible and one item checked after this runs; with notify true it saves
     * BALANCE and posts appbar_style 1, so onCreate passes false to restore state without
     * re-saving or posting.
     */
    private fun showBalance(notify: Boolean) {
        findViewById<ConstraintLayout>(R.id.budget_setting_balance_group)!!.visibility =
                View.VISIBLE
        findViewById<ConstraintLayout>(R.id.budget_setting_budget_group)!!.visibility =
                View.GONE

        findViewById<AppCompatCheckedTextView>(R.id.budget_setting_balance_check)!!.isChecked =
                true
        findViewById<AppCompatCheckedTextView>(R.id.budget_setting_budget_check)!!.isChecked =
                false
        if (notify) {
            AppSettings.saveTopBarIndex(AppSettings.TopBarIndex.BALANCE)
            Analytics.shared.post("APPBAR_STYLE_CHANGE_NOTIFICATION", mapOf("appbar_style" to 1))
        }
    }

    /**
     * Mirror of showBalance; note the event here posts appbar_style 0 while showBalance posts 1.
     */
    private fun showBudget(notify: Boolean) {
        findViewById<ConstraintLayout>(R.id.budget_setting_budget_group)!!.visibility =
                View.VISIBLE
        findViewById<ConstraintLayout>(R.id.budget_setting_balance_group)!!.visibility =
                View.GONE

        findViewById<AppCompatCheckedTextView>(R.id.budget_setting_balance_check)!!.isChecked =
                false
        findViewById<AppCompatCheckedTextView>(R.id.budget_setting_budget_check)!!.isChecked = true
        if (notify) {
            AppSettings.saveTopBarIndex(AppSettings.TopBarIndex.BUDGET)
            Analytics.shared.post("APPBAR_STYLE_CHANGE_NOTIFICATION", mapOf("appbar_style" to 0))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_budget_setting)
        //toolbar
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.budget_setting_toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        // finish() does not stop onCreate, so return after it; the later budget.amount read needs
        // budget initialized.
        intent?.let { it.getSerializableExtra("budget") as Target? }?.let {
            budget = it
        } ?: run {
            finish()
            return
        }

        //根据设置显示状态
        when (AppSettings.getTopBarIndex()) {
            // false applies the stored choice to the views only, with no save and no event.
            AppSettings.TopBarIndex.BALANCE -> showBalance(false)
            AppSettings.TopBarIndex.BUDGET -> showBudget(false)
        }

        //金额按钮
        val amountButton = findViewById<MaterialButton>(R.id.budget_setting_budget_amount_btn)!!
        // Shows the amount as BigDecimal.toString, the same form the confirm button writes back.
        amountButton.text = budget.amount.toString()
        //item 点击事件监听
        findViewById<AppCompatCheckedTextView>(R.id.budget_setting_balance_check)!!.setOnClickListener(
                ClickHandler(0, this))
        findViewById<AppCompatCheckedTextView>(R.id.budget_setting_budget_check)!!.setOnClickListener(
                ClickHandler(1, this))

        //金额按钮点击
        amountButton.setOnClickListener {
            val editText = EditText(this).apply {
                setHint(R.string.budget_amount_input_hint)
                // Requests a digits-only keyboard, so typical input is whole-number text such as
                // "1500".
                inputType = InputType.TYPE_CLASS_NUMBER
            }
            MaterialAlertDialogBuilder(this).run {
                setTitle(R.string.budget_amount_input_dialog_title)
                setView(editText)
                // Back presses and outside taps do not close the dialog, so it ends through one of
                // the two buttons.
                setCancelable(false)
                setNegativeButton(R.string.app_cancel) { dialog, which ->
                    //发送取消修改预算消息
                    AppHelpers.reportEvent(this@BudgetSettingActivity, "UM_KEY_UPDATE_BUDGET", mapOf("result" to "0"))
                    dialog.dismiss()
                }
                setPositiveButton(R.string.app_confirm) { dialog, which ->
                    if (editText.text.trim().isNotEmpty()) {
                        // Trimmed text is parsed, e.g. " 1500 " gives 1500; blank input skips the
                        // update and the event, though the dialog still closes.
                        val amount = BigDecimal(editText.text.toString().trim())
                        amount.toPlainString()
                        budget.amount = amount
                        amountButton.text = amount.toString()
                        // The timestamp is refreshed on every confirmed change, even when the same
                        // amount is entered again.
                        budget.createTime = System.currentTimeMillis()
                        //更新金额
                        ValueRecorder(budget).recordValue(amount)
                        //发送修改预算成功消息
                        AppHelpers.reportEvent(this@BudgetSettingActivity, "UM_KEY_UPDATE_BUDGET", mapOf("result" to "1"))
                    }
                }
                show()
            }
        }
    }

    /**
     * The views still exist here because setContentView runs before any early finish in onCreate;
     * the check state is read before super.onDestroy.
     */
    override fun onDestroy() {
        //记录选中的项目
        AppHelpers.reportEvent(
                this,
                if (findViewById<AppCompatCheckedTextView>(R.id.budget_setting_balance_check)!!.isChecked)
                    "UM_KEY_CHECKED_BALANCE" else "UM_KEY_CHECKED_BUDGET", emptyMap())
        // This log only runs when DebugFlags.enabled is true.
        if (DebugFlags.enabled) Log.d(
                "app", if (findViewById<AppCompatCheckedTextView>(R.id.budget_setting_balance_check)!!.isChecked)
            "切换到结余"
        else
            "切换到预算"
        )
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow closes the screen instead of navigating to a parent.
            android.R.id.home -> {
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

}
