package com.torrenix

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import app.actions.BudgetClickListener
import app.actions.DateSelectListener
import app.actions.MainActionTask
import app.actions.RunPrioritizedTasksCoroutine
import app.actions.UpdateDialogListener
import app.actions.MainActivityCallback
import app.ads.TaskQueues
import app.bookkeeping.daily.DateRangeViewModel
import app.config.AppConfig
import app.delay.ConfigFlagLambda
import app.listeners.ClickActionListener
import app.listeners.MultiClickListener
import app.priority.PrioritizedTask
import app.splash.ThemedActivity
import app.ui.BookkeepingLambda
import app.ui.binding.AppBarObserver
import app.util.AppHelpers
import billing.CallbackAdapter
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.base.AppStateObserver
import com.google.android.material.navigation.NavigationView
import com.hg.moneymanager.budgetapp.R
import com.torrenix.ui.common.CustomAppBarLayout
import com.torrenix.ui.common.DateRangeMarker
import com.torrenix.ui.common.SubscriptionManager
import com.torrenix.data.AppSettings
import com.torrenix.ui.common.SplitInstallHelper
import events.Analytics
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import utils.ActivityUtils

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

    /** The home list and the screens that the menus open (res/xml/main_navigation). */
    lateinit var navController: NavController
    lateinit var subscriptionManager: SubscriptionManager
    private val periodListeners = ArrayList<(Any?) -> Unit>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The launcher is registered here in onCreate because registering once the activity has
        // started throws IllegalStateException.
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AppHelpers())
        findViewById<View>(R.id.fab)!!.setOnClickListener(ClickActionListener(1, this))
        dyManager = SplitInstallHelper(this)

        drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)!!
        val bottomAppBar = findViewById<BottomAppBar>(R.id.bottom_app_bar)!!
        bottomAppBar.setNavigationOnClickListener(MultiClickListener(drawerLayout, 2, this))

        // The period's totals and budget: the expanded app bar and the collapsed toolbar follow
        // the activity's DateRangeViewModel, which the home list refreshes.
        appBarViewModel = ViewModelProvider(this).get(DateRangeViewModel::class.java)
        // These observers are bound to this activity's lifecycle, so they stop getting updates
        // once it is destroyed and need no removal in onDestroy.
        appBarViewModel.expandData.observe(this, AppBarObserver(1, findViewById<CustomAppBarLayout>(R.id.appbar)))
        appBarViewModel.collapseData.observe(this, AppBarObserver(2, this))
        // A new first day of the month moves the period; a budget change reloads it.
        addPeriodListener("FirstDayOfMonthChangedNotification", DateSelectListener(appBarViewModel, 0))
        addPeriodListener("BudgetUpdateNotification", DateSelectListener(appBarViewModel, 1))
        // The expanded app bar shows the period's balance (style 1) or its budget (style 0), as
        // chosen on the budget screen.
        val appBar = findViewById<CustomAppBarLayout>(R.id.appbar)!!
        // Any style other than 1 shows the budget, so exactly one of the two views is visible at a
        // time.
        val showStyle = { style: Int ->
            appBar.appbar_balance_budget_container.visibility = if (style == 1) View.VISIBLE else View.GONE
            appBar.appbar_budget.visibility = if (style == 1) View.GONE else View.VISIBLE
        }
        // This uses the enum's ordinal, so reordering the top-bar constants changes which view is
        // shown.
        showStyle(AppSettings.getTopBarIndex().ordinal)
        // The payload must be a Map holding an Int under appbar_style. A missing key or a value of
        // another type throws here.
        addPeriodListener("APPBAR_STYLE_CHANGE_NOTIFICATION") { showStyle((it as Map<*, *>)["appbar_style"] as Int) }

        // The home list fills main_container; the menus' other destinations are screens.
        navController = NavController(this)
        // The fragment navigator is added before setGraph, which needs it for the graph's fragment
        // destinations.
        navController.navigatorProvider.addNavigator(FragmentNavigator(this, supportFragmentManager, R.id.main_container))
        // State is restored before setGraph so a recreated activity returns to its saved back
        // stack instead of the start destination. With no saved bundle the graph starts fresh.
        navController.restoreState(savedInstanceState?.getBundle(NAV_STATE))
        navController.setGraph(R.xml.main_navigation)

        // One handler serves both the drawer and the bottom bar menu, so a menu ID acts the same
        // from either place.
        val handMenuClick = BookkeepingLambda(drawerLayout, this, navController, appBarViewModel, 6)
        findViewById<NavigationView>(R.id.nav_view)!!.setNavigationItemSelectedListener(CallbackAdapter(0, handMenuClick))
        bottomAppBar.setOnMenuItemClickListener(CallbackAdapter(0, handMenuClick))
        findViewById<View>(R.id.appbar_budget)!!.setOnClickListener(BudgetClickListener(this, drawerLayout, appBarViewModel, navController))
        findViewById<View>(R.id.vip_flag)!!.setOnClickListener(MultiClickListener(this, 1, navController))
        // The VIP check runs each time the app comes back to the foreground; a purchase hides the
        // drawer's VIP entry and removes the ads, and the VIP icon follows.
        subscriptionManager = SubscriptionManager(this)
        subscriptionManager.mainView = this
        // It is removed again in onDestroy; otherwise the shared list would keep holding this
        // activity through mainView.
        AppStateObserver.listeners.add(subscriptionManager)
        addPeriodListener("PAYNOTIFICATION", MainActivityCallback(this, 1))
        addPeriodListener("RemoveAdNotification", MainActivityCallback(this, 0))
        updateVipIcon()
        setVipContainerVisible(!ActivityUtils.isVip(this))

        // This runs only on a fresh start. After recreation the launch is not counted again and no
        // prompt reappears.
        if (savedInstanceState == null) {
            showStartupPrompts()
        }
    }

    /**
     * Counts the launch, then offers the first prompt that is due: the new app, the rating (every
     * commentInterval launches) or the VIP guide.
     */
    private fun showStartupPrompts() {
        val prefs = getSharedPreferences("common_setting", MODE_PRIVATE)
        // Each fresh launch adds one to the stored count, for example 4 becomes 5. apply() writes
        // in the background.
        prefs.edit().putInt("LaunchTimes", prefs.getInt("LaunchTimes", 0) + 1).apply()
        // lifecycleScope cancels the prompt chain if the activity is destroyed before it finishes.
        lifecycleScope.launch {
            RunPrioritizedTasksCoroutine(
                PrioritizedTask(0, ConfigFlagLambda.INSTANCE_8) { showUpdateDialog(this@MainActivity, true) },
                PrioritizedTask(1, MainActionTask(this@MainActivity, 4), MainActionTask(this@MainActivity, 5)),
                PrioritizedTask(2, MainActionTask(this@MainActivity, 6), MainActionTask(this@MainActivity, 7))
            ).invoke()
        }
    }

    /** The subscription screen, told where it was opened from. */
    fun openSubscription(source: String) {
        val intent = Intent("android.intent.action.subscribe.introduce")
        // setPackage limits the intent to this app's own activities. If none of them handles the
        // action, startActivity throws ActivityNotFoundException.
        intent.setPackage(packageName)
        intent.putStringArrayListExtra("productId", arrayListOf("2008", "2009", "2010"))
        intent.putExtra("productType", "subs")
        intent.putExtra("source", source)
        startActivity(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This pairs with restoreState in onCreate, which reads the same key.
        outState.putBundle(NAV_STATE, navController.saveState())
    }

    private fun addPeriodListener(name: String, listener: (Any?) -> Unit) {
        Analytics.shared.addObserver(name, TaskQueues.createMainQueue(), listener)
        // The listener is kept so onDestroy can remove the very same instance. Removal goes by
        // listener, not by notification name.
        periodListeners.add(listener)
    }

    /** The bottom bar's VIP icon: coloured for a paid user, grey otherwise. */
    fun updateVipIcon() {
        val item = findViewById<BottomAppBar>(R.id.bottom_app_bar)!!.menu.findItem(R.id.nav_vip)
        item.setIcon(if (ActivityUtils.isVip(this)) R.drawable.ic_vip else R.drawable.ic_vip_off)
    }

    /** The drawer's VIP entry, shown to unpaid users. */
    fun setVipContainerVisible(visible: Boolean) {
        findViewById<NavigationView>(R.id.nav_view)!!.menu.findItem(R.id.nav_left_vip).isVisible = visible
    }

    override fun onDestroy() {
        super.onDestroy()
        AppStateObserver.listeners.remove(subscriptionManager)
        // Every listener added through addPeriodListener is dropped here, so notifications stop
        // calling into this activity after it is destroyed.
        for (listener in periodListeners) {
            Analytics.shared.removeObserver(listener)
        }
    }

    companion object {
        @JvmField
        val FLAGS = 0

        private const val NAV_STATE = "nav_state"

        /**
         * The update dialog: with newApp, the app that remote config names as the new one (at
         * startup); else this app's own store page (the drawer). Update opens the store.
         */
        @JvmStatic
        fun showUpdateDialog(activity: MainActivity, newApp: Boolean) {
            // One holder is shared by both button listeners so they act on the same package.
            val newVersionPackage = Ref.ObjectRef<String>()
            newVersionPackage.element = if (newApp) AppConfig.lookupConfig("newAppPackageName") else activity.packageName
            MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.menu_update)
                .setMessage(if (newApp) R.string.update_new_app_tips else R.string.update_tips)
                .setPositiveButton(R.string.update_now, UpdateDialogListener(true, newVersionPackage))
                .setNegativeButton(R.string.app_cancel, UpdateDialogListener(false, newVersionPackage))
                .show()
        }
    }
}
