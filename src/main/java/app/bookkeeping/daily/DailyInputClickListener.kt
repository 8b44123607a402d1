/*
 * Handles clicks on the daily entry screen, with the action chosen by the integer given at
 * construction. 0 logs a cancel event and shows an interstitial ad, which completes through
 * DailyInputCallback. 1 opens category selection. 2 saves the activity's currentItem or hides the
 * keyboard, depending on the floating button's tag. 3 opens a date picker and 4 a time picker; any
 * other value hides the keyboard and expands the sheet.
 */
package app.bookkeeping.daily

import android.app.TimePickerDialog
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import app.actions.DialogClickListener as DatePickerConfirmListener
import app.ads.TaskQueues
import app.bill.Category
import app.bill.CategoryType
import app.dbwork.DailyItemWriter
import app.listeners.CustomDialogFragment
import app.listeners.DialogClickListener
import app.ui.clickable.ActionLambda
import app.util.AppHelpers
import com.torrenix.ui.daily.DailyInputActivity
import com.torrenix.ui.daily.DailyInputView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.hg.moneymanager.budgetapp.R
import storage.BackgroundExecutor
import java.util.Calendar

class DailyInputClickListener : View.OnClickListener {
    private val activity: DailyInputActivity
    private val type:Int

    constructor(activity: DailyInputActivity,type:Int){
        this.activity = activity
        this.type = type
    }

    override fun onClick(v: View?) {
        when(type){
            0->{
                AppHelpers.reportEvent(activity, "UM_KEY_ADD_CANCEL", emptyMap())
                AppHelpers.showInterstitialAd(activity, "记账完成", DailyInputCallback(activity, 0) as (Boolean) -> Unit)
            }
            1->activity.showCategorySelectDialog()
            2->{
                val fab = activity.binding.fabKeyboard
                val tag = fab.tag
                // The fab tag works as a mode flag: only the string "submit" triggers a save, and
                // any other tag, including null, just hides the keyboard and expands the sheet.
                if (tag == "submit") {
                    val category = activity.currentItem.category
                    if (category != null) {
                        // 占位的“未指定”分类不能直接保存
                        val specifiedCategory = Category()
                        specifiedCategory.type = CategoryType.EXPENSES
                        specifiedCategory.id = -5
                        specifiedCategory.name = "unspecified"
                        // The placeholder is rebuilt on each click and compared through
                        // Category.equals, so only a category equal to it under that equals is
                        // blocked.
                        if (category != specifiedCategory) {
                            activity.currentItem.remark = activity.binding.inputRemark.text.toString()
                            val inputView: DailyInputView = activity.binding.dailyKeyboard.root
                            activity.currentItem.amount = inputView.getCurrentResult()
                            // The sign of the stored amount follows the category type. Expenses
                            // are forced negative: "+12.5" becomes "-12.5". Other types lose a
                            // minus: "-8" becomes "8". A "+" is stripped only when a "-" was also
                            // present, so "+8" for income stays "+8".
                            when (category.type) {
                                CategoryType.EXPENSES -> if (!activity.currentItem.amount.contains("-")) {
                                    activity.currentItem.amount = "-" + activity.currentItem.amount.replace("+", "")
                                }
                                else -> if (activity.currentItem.amount.contains("-")) {
                                    activity.currentItem.amount = activity.currentItem.amount.replace("-", "").replace("+", "")
                                }
                            }
                            val item = activity.currentItem
                            // The writer reports on the database queue; a save that went through
                            // carries on on the main queue.
                            BackgroundExecutor.execute(DailyItemWriter(item, { t: Throwable? ->
                                if (t == null) TaskQueues.execute(TaskQueues.createMainQueue()) { ActionLambda(item, 17, activity).invoke() }
                                Unit
                            }, 1))
                            return
                        }
                    }
                    // This is reached when the category is null or equals the placeholder; the
                    // user is told to pick a category, and nothing is saved.
                    val alert = MaterialAlertDialogBuilder(activity)
                    alert.setMessage(R.string.unspecified_category_tips)
                    alert.setPositiveButton(R.string.i_know_it, DialogClickListener(8))
                    alert.create().show()
                } else {
                    activity.hideKeyboardAndExpandSheet()
                }
            }
            3->{
                LayoutInflater.from(activity)
                    .inflate(R.layout.view_datepicker_wrapper, null).run {
                    val picker = findViewById<DatePicker>(R.id.date_picker)!!
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = activity.currentItem.timeInMillis
                    // Calendar.MONTH is zero-based, which is the form DatePicker.updateDate takes,
                    // so the picker opens on the item's own date.
                    picker.updateDate(
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                    )
                    val alert = MaterialAlertDialogBuilder(activity)
                    alert.setView(this)
                    alert.setNegativeButton(R.string.app_cancel, null)
                    alert.setPositiveButton(
                        R.string.app_confirm,
                        DatePickerConfirmListener(picker, 2, activity)
                    )
                    // The builder is hosted in a fragment added by transaction;
                    // commitAllowingStateLoss lets the commit run even after the activity saved
                    // its state, though the dialog is then not restored.
                    val dialog = CustomDialogFragment()
                    dialog.dialogHelper = alert
                    val ft = activity.supportFragmentManager.beginTransaction()
                    ft.add(0, dialog, "datePicker")
                    ft.commitAllowingStateLoss()
                }
            }
            4->{
                val calendar = Calendar.getInstance()
                val dialog = TimePickerDialog(
                    activity,
                    TimeSetListener(activity),
                    calendar[Calendar.HOUR_OF_DAY],
                    calendar[Calendar.MINUTE],
                    true
                )
                // The dialog is created with the current clock time, then the same Calendar is
                // reset to the item's time and updateTime moves the picker there, in 24-hour mode.
                calendar.timeInMillis = activity.currentItem.timeInMillis
                dialog.updateTime(calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE])
                dialog.show()
            }
            else->activity.hideKeyboardAndExpandSheet()
        }
    }
}
