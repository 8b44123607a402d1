/*
 * Shows one bill and lets the user edit or delete it. onCreate reads the bill, registers the edit
 * result callback, builds the views and subscribes to category updates on the main queue before
 * the first refreshViews. refreshViews fills the amount, date, time and remark and then calls
 * refreshDetail for the category part. The delete menu asks for confirmation and hands the bill to
 * a background writer. onDestroy removes the subscription made in onCreate.
 */
package com.torrenix.ui.daily

import android.content.Intent
import android.content.res.TypedArray
import android.graphics.Color
import android.os.Bundle
import android.text.format.DateFormat
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.ads.TaskQueues
import app.bill.Bill
import app.bill.Category
import app.bill.CategoryType
import app.bookkeeping.daily.ItemDetailClickListener
import app.bookkeeping.daily.ItemDetailResultCallback
import app.bookkeeping.daily.ItemDetailResultHandler
import app.bookkeeping.daily.ItemDetailResultListener
import app.dbwork.DailyItemWriter
import app.splash.AdBaseActivity
import app.util.AppHelpers
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.hg.moneymanager.budgetapp.R
import com.hg.moneymanager.budgetapp.databinding.ActivityItemDetailBinding
import events.Analytics
import storage.BackgroundExecutor
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date

/**
 * A bill's detail, opened from the home list with the bill in the "item" extra: its category,
 * amount, date, time and remark; the edit button opens the bill editor, and the menu deletes the
 * bill after a confirmation.
 */
class ItemDetailActivity : AdBaseActivity() {

    lateinit var binding: ActivityItemDetailBinding

    lateinit var item: Bill

    lateinit var launcher4Update: ActivityResultLauncher<Intent>

    var pendingCategory: Category? = null

    /**
     * Held in a field so that onDestroy passes this same object to Analytics.removeObserver, which
     * matches listeners by identity; a fresh listener there would leave this one registered.
     */
    private val categoryUpdateListener = ItemDetailResultListener(this, 1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intentItem = AppHelpers.getItemExtra(intent)
        // Without a bill the screen closes before any lateinit field is set. onDestroy still runs
        // and removes a listener that was never added, which removes nothing.
        if (intentItem == null) {
            finish()
            return
        }
        item = intentItem
        // Registered in onCreate, before the activity starts, because a result launcher cannot be
        // registered once the activity is started.
        launcher4Update = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ItemDetailResultCallback(this))

        binding = ActivityItemDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener(ItemDetailClickListener(this, 0))
        binding.itemDetailEdit.setOnClickListener(ItemDetailClickListener(this, 1))

        // An edited category changes the shown one when it is the bill's.
        Analytics.shared.addObserver("CategoryUpdateNotification", TaskQueues.createMainQueue(), categoryUpdateListener)
        // Must come after binding and item are set, since refreshViews reads both.
        refreshViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the subscription so the bus stops delivering updates to a destroyed screen.
        Analytics.shared.removeObserver(categoryUpdateListener)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_item_detail, menu)
        return true
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.action_delete) {
            // Nothing is deleted until the positive button is pressed; the negative button has no
            // listener and only dismisses the dialog. The write then runs on the background
            // executor, off the main thread.
            MaterialAlertDialogBuilder(this)
                .setMessage(R.string.delete_daily_item_tips)
                .setNegativeButton(R.string.app_cancel, null)
                .setPositiveButton(R.string.app_confirm) { _, _ ->
                    BackgroundExecutor.execute(DailyItemWriter(item, ItemDetailResultHandler(this, 3), 0))
                }
                .show()
            // Returning true marks the delete item as handled, so the superclass does not see it.
            return true
        }
        return super.onOptionsItemSelected(menuItem)
    }

    /**
     * Shows the bill's amount (income and expense coloured as in the home list), date, time and
     * remark, then its category.
     */
    fun refreshViews() {
        binding.itemDetailAmount.text = AppHelpers.formatCurrencyDefault(BigDecimal(item.amount), false, 14)
        // A bill with no category gets the expense colour, because a null type is not INCOME.
        val attr = if (item.category?.type == CategoryType.INCOME) {
            R.attr.daily_item_amount_income_text_color
        } else {
            R.attr.daily_item_amount_expense_text_color
        }
        // Resolves the theme attribute to a colour. Index 0 is the single attribute requested, and
        // transparent is used if the theme does not define it. The array is recycled right after
        // it is read.
        val ta: TypedArray = theme.obtainStyledAttributes(intArrayOf(attr))
        binding.itemDetailAmount.setTextColor(ta.getColor(0, Color.TRANSPARENT))
        ta.recycle()
        val date = Date(item.timeInMillis)
        binding.itemDetailDate.text = DateFormat.getMediumDateFormat(this).format(date)
        // Always a 24-hour clock, whatever the device setting, so 2:05 pm shows as "14:05". The
        // date line above follows the device's medium date format.
        binding.itemDetailTime.text = SimpleDateFormat("HH:mm").format(date)
        binding.itemDetailRemark.text = item.remark
        // An empty remark hides the view, so no blank line is left in the layout.
        binding.itemDetailRemark.visibility = if (item.remark.isEmpty()) View.GONE else View.VISIBLE
        refreshDetail()
    }

    /**
     * Shows the bill's category: icon, title and whether it is an expense or an income.
     */
    fun refreshDetail() {
        // With no category the icon, name and type views are left as they are.
        val category = item.category ?: return
        AppHelpers.loadCategoryIcon(binding.itemDetailCategoryIcon, category, true, true)
        binding.itemDetailCategoryName.text = category.getTitle()
        binding.itemDetailType.setText(if (category.type == CategoryType.INCOME) R.string.income else R.string.expense)
    }
}
