/*
 * Makes two check items act as a single expense-or-income choice. Clicks from both children come
 * to onClick, which checks the tapped item and unchecks the other. It then queues a MessageThread
 * callback that reads the current state and passes EXPENSES or INCOME to the listener.
 */
package com.torrenix.ui.chart.section.pie

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.base.MessageThread
import com.torrenix.data.CategoryType
import com.hg.moneymanager.budgetapp.R

class CategoryCheckMenu(context: Context, attrs: AttributeSet?) :
    LinearLayoutCompat(context, attrs), View.OnClickListener {


    /**
     * When null, clicks still change the checks but nothing is notified.
     */
    var listenr: SelectionListener? = null

    /**
     * The children exist only after inflation, so listeners are attached here rather than in the
     * constructor.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<AppCompatCheckedTextView>(R.id.checkbox_expense).setOnClickListener(this)
        findViewById<AppCompatCheckedTextView>(R.id.checkbox_income).setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view) {
            findViewById<AppCompatCheckedTextView>(R.id.checkbox_expense) -> {
                // Tapping an already-checked item leaves both checks unchanged; only an unchecked
                // tap flips the pair.
                if (!findViewById<AppCompatCheckedTextView>(R.id.checkbox_expense).isChecked) {
                    findViewById<AppCompatCheckedTextView>(R.id.checkbox_expense).isChecked =
                        true
                    findViewById<AppCompatCheckedTextView>(R.id.checkbox_income).isChecked =
                        false
                }
            }
            findViewById<AppCompatCheckedTextView>(R.id.checkbox_income) -> {
                if (!findViewById<AppCompatCheckedTextView>(R.id.checkbox_income).isChecked) {
                    findViewById<AppCompatCheckedTextView>(R.id.checkbox_expense).isChecked =
                        false
                    findViewById<AppCompatCheckedTextView>(R.id.checkbox_income).isChecked =
                        true
                }
            }
        }

        //回调
        MessageThread.addCallBack(MessageThread.now()) {
            // The category is read when the queued callback runs, and it fires after every click,
            // even one that left the checks unchanged.
            listenr?.onCategoryChanged(
                if (findViewById<AppCompatCheckedTextView>(R.id.checkbox_expense).isChecked) CategoryType.EXPENSES
                else CategoryType.INCOME
            )
        }
    }

    /*********************接口*****************************/
    fun interface SelectionListener {
        /**因分类改变时触发*/
        fun onCategoryChanged(targetCategory: CategoryType)
    }

}
