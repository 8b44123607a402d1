package com.torrenix

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import app.actions.DateSelectListener
import app.ads.TaskQueues
import app.bookkeeping.daily.DateRangeViewModel
import app.listeners.ClickActionListener
import app.splash.ThemedActivity
import app.ui.binding.AppBarObserver
import app.util.AppHelpers
import com.google.android.material.bottomappbar.BottomAppBar
import com.hg.moneymanager.budgetapp.R
import com.torrenix.ui.common.CustomAppBarLayout
import com.torrenix.ui.common.DateRangeMarker
import com.torrenix.data.AppSettings
import com.torrenix.ui.common.SplitInstallHelper
import com.torrenix.ui.daily.DailyFragment
import events.Analytics

/**
 * The main screen: the drawer with its menu, the collapsing app bar with the period's totals, the
 * home list, the bottom app bar and the add button.
 */
class MainActivity : ThemedActivity(), DateRangeMarker {

    /** Opens the bill editor; a saved bill comes back and is posted as SaveDailyItemNotification. */
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    lateinit var drawerLayout: DrawerLayout

    /** Installs the optional modules (data export, search, theme) and opens them. */
    lateinit var dyManager: SplitInstallHelper
    lateinit var appBarViewModel: DateRangeViewModel
    private val periodListeners = ArrayList<(Any?) -> Unit>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AppHelpers())
        findViewById<View>(R.id.fab)!!.setOnClickListener(ClickActionListener(1, this))
        dyManager = SplitInstallHelper(this)

        drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)!!
        val bottomAppBar = findViewById<BottomAppBar>(R.id.bottom_app_bar)!!
        bottomAppBar.setNavigationOnClickListener { drawerLayout.openDrawer(Gravity.START) }

        // The period's totals and budget: the expanded app bar and the collapsed toolbar follow
        // the activity's DateRangeViewModel, which the home list refreshes.
        appBarViewModel = ViewModelProvider(this).get(DateRangeViewModel::class.java)
        appBarViewModel.expandData.observe(this, AppBarObserver(1, findViewById<CustomAppBarLayout>(R.id.appbar)))
        appBarViewModel.collapseData.observe(this, AppBarObserver(2, this))
        // A new first day of the month moves the period; a budget change reloads it.
        addPeriodListener("FirstDayOfMonthChangedNotification", DateSelectListener(appBarViewModel, 0))
        addPeriodListener("BudgetUpdateNotification", DateSelectListener(appBarViewModel, 1))
        // The expanded app bar shows the period's balance (style 1) or its budget (style 0), as
        // chosen on the budget screen.
        val appBar = findViewById<CustomAppBarLayout>(R.id.appbar)!!
        val showStyle = { style: Int ->
            appBar.appbar_balance_budget_container.visibility = if (style == 1) View.VISIBLE else View.GONE
            appBar.appbar_budget.visibility = if (style == 1) View.GONE else View.VISIBLE
        }
        showStyle(AppSettings.getTopBarIndex().ordinal)
        addPeriodListener("APPBAR_STYLE_CHANGE_NOTIFICATION") { showStyle((it as Map<*, *>)["appbar_style"] as Int) }

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.main_container, DailyFragment()).commit()
        }
    }

    private fun addPeriodListener(name: String, listener: (Any?) -> Unit) {
        Analytics.shared.addObserver(name, TaskQueues.createMainQueue(), listener)
        periodListeners.add(listener)
    }

    override fun onDestroy() {
        super.onDestroy()
        for (listener in periodListeners) {
            Analytics.shared.removeObserver(listener)
        }
    }

    companion object {
        @JvmField
        val DEFAULT_INT = 0

        @JvmField
        val FLAGS = 0
    }
}
