package com.torrenix.ui.setting

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.addCallback
import app.bill.CategoryStore
import app.bill.Target
import app.callbacks.LambdaHandler
import app.splash.ThemedActivity
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.hg.moneymanager.budgetapp.R
import com.torrenix.BudgetSettingActivity

/**
 * The settings screen (the drawer's and the app bar's nav_setting, with the period's budget under
 * "budget"): the budget, which opens the budget screen, and the first day of the month, on which
 * each period starts (preference "main_app" / "first_day_of_month"). Leaving the screen tells the
 * app when the day changed.
 */
class SettingsActivity : ThemedActivity() {
    /** Set once another first day of the month is chosen; read as the screen is left. */
    var firstDayOfMonthChanged = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.settings_toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Back and up (onSupportNavigateUp) both reach this callback, so leaving either way takes
        // the same path.
        onBackPressedDispatcher.addCallback(this) { LambdaHandler(10, this@SettingsActivity).invoke(this) }

        // This is null when the extra is missing, and it is passed on to the budget screen
        // unchanged.
        val budget = intent.getSerializableExtra("budget") as Target?
        findViewById<TextView>(R.id.settings_budget)!!.setOnClickListener {
            startActivity(Intent(this, BudgetSettingActivity::class.java).putExtra("budget", budget))
        }

        val firstDay = findViewById<TextView>(R.id.settings_first_day_of_month)!!
        firstDay.text = getString(R.string.first_day_of_month_value, CategoryStore.getFirstDayOfMonth())
        firstDay.setOnClickListener {
            // Days that every month has.
            val days = Array(28) { (it + 1).toString() }
            MaterialAlertDialogBuilder(this)
                .setTitle(R.string.first_day_of_month)
                .setSingleChoiceItems(days, CategoryStore.getFirstDayOfMonth() - 1) { dialog, which ->
                    if (which + 1 != CategoryStore.getFirstDayOfMonth()) {
                        // The day is stored as a string, e.g. index 4 writes "5".
                        CategoryStore.getMainPrefs().edit().putString("first_day_of_month", days[which]).apply()
                        firstDayOfMonthChanged = true
                    }
                    // The label is updated even when nothing was saved.
                    firstDay.text = getString(R.string.first_day_of_month_value, which + 1)
                    dialog.dismiss()
                }
                .show()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }
}
