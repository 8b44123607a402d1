/*
 * Switches on [kind] to one of many short jobs, each of which casts [target] and [argument] to the
 * types that job expects and uses the two together. The jobs include running a wrapped Runnable,
 * showing the soft keyboard, acknowledging a purchase, trimming the daily groups, starting a daily
 * page load, refreshing budget settings, finishing a scheduled job and handing values to waiting
 * holders. Target, kind and argument are fixed at construction, so each instance does one job each
 * time it runs. A target or argument of the wrong type for its kind fails with ClassCastException
 * at the first cast. Kind 17 goes through deliverResult, and every kind without its own branch,
 * such as 3, 8 or 18, falls to the latch-counting default branch.
 */
package app.task2

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.database.SQLException
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.o4_2
import androidx.fragment.app.strictmode.Violation
import androidx.preference.EditTextPreference
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ads.TaskQueues
import app.billing.PendingCallback
import app.billing.listener.AcknowledgeListener
import app.bookkeeping.daily.CategoryStore
import app.bookkeeping.daily.DateRangeViewModel
import app.callbacks.Callback
import app.callbacks.Callback0
import app.log.DebugFlags
import app.measurement.SoftKeyboardHost
import app.preference.BudgetPreferenceStore
import app.ui.ActionBarHelper
import app.util.AppHelpers
import billing.BudgetTask
import com.android.billingclient.api.Purchase
import com.torrenix.data.DailyGroup
import app.bill.SourceItem
import app.bill.Target
import com.torrenix.data.getFirstDayOfMonth
import com.torrenix.ui.daily.DailyFragment
import com.torrenix.ui.setting.SettingsActivity
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.internal.ads.gq
import com.hg.moneymanager.budgetapp.R
import java.text.DateFormat
import java.util.Date
import java.util.Random
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

/**
 * Runs one of several small tasks; [kind] selects which one and
 * [target] and [argument] are its two inputs.
 */
class DispatchRunnable(
    val target: Any?,
    val kind: Int,
    val argument: Any?
) :
    Runnable {
    /**
     * Kind 17. Under b1's monitor, c1 is queued in list a while b is still null; otherwise
     * c1.get() is added to b at once. The null check and the add sit under one lock, so code that
     * takes the same lock cannot run between them.
     */
    private fun deliverResult() {
        val b1 = target as hd.n_2
        val c1 = argument as ce.c_2
        synchronized(b1) {
            if (b1.b == null) {
                b1.a.add(c1)
            } else {
                b1.b.add(c1.get())
            }
            return
        }
    }

    /**
     * In every branch, target is read as b1 and argument as c1. A branch without return still ends
     * the method, because nothing follows the when.
     */
    override fun run() {
        when (kind) {
            // The finally makes b1.a() run even when c1 throws, and the exception still propagates
            // afterwards.
            0 -> {
                val b1 = target as f.u0_2
                val c1 = argument as Runnable
                try {
                    c1.run()
                } finally {
                    b1.a()
                }
            }
            1 -> {
                val b1 = target as InputMethodManager
                val c1 = argument as SoftKeyboardHost
                // Flag 0 requests no special show behavior. The cast requires the keyboard host to
                // be a View.
                b1.showSoftInput(c1 as View, 0)
                return
            }
            2 -> {
                val b1 = target as ActionBarHelper
                val c1 = argument as Typeface
                b1.applyTypeface(c1)
                return
            }
            4 -> {
                val b1 = target as String
                val c1 = argument as Violation
                val policy: w3.b_2 = w3.c_2.a
                // The violation is logged as the throwable and then rethrown, so this kind ends
                // every run by throwing on the thread that runs it.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $b1", c1)
                throw c1
            }
            5 -> {
                val b1 = target as ProfileInstallerInitializer
                val c1 = argument as Context
                // API 28 and later take the handler from g4.h_2.a; older releases build a plain
                // Handler on the main looper.
                val handler = if (Build.VERSION.SDK_INT >= 28) {
                    g4.h_2.a(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // Math.max(1000, 1) is 1000, so the delay is 0 to 999 ms and the post lands 5000
                // to 5999 ms later. For example, a draw of 250 gives 5250 ms.
                val delay = Random().nextInt(Math.max(1000, 1))
                handler.postDelayed(g4.f_2(c1, 0), (5000 + delay).toLong())
            }
            6 -> {
                val b1 = target as Callback
                val c1 = argument as Purchase
                b1.onResult(c1)
            }
            7 -> {
                val b1 = target as PendingCallback
                val c1 = argument as String
                gq(0).a = c1
                val params = gq(0).apply { a = c1 }
                // client must already be set, or the !! throws NullPointerException.
                val billingClient = b1.client as l5.b_2?
                billingClient!!.a(params, AcknowledgeListener(3))
                return
            }
            9 -> {
                // Removes the last SourceItem from the first group that holds one, drops that
                // group if it becomes empty, and then queues c1 on the main queue whether or not
                // anything was removed.
                val b1 = target as CategoryStore
                val c1 = argument as Callback0
                val dailyAccounts = b1.groups

                // Find the first DailyGroup that has at least one SourceItem
                val targetDateItem = dailyAccounts
                    .find { dateItem ->
                        (dateItem as DailyGroup).items.filterIsInstance<SourceItem>().isNotEmpty()
                    } as DailyGroup?

                targetDateItem?.let { dateItem ->
                    val sourceItems = dateItem.items.filterIsInstance<SourceItem>()
                    // Only the last SourceItem goes. For example, items [A, S1, B, S2] become [A,
                    // S1, B].
                    val lastSourceItem = sourceItems.lastOrNull()

                    lastSourceItem?.let {
                        dateItem.items.remove(it)
                        System.currentTimeMillis()
                    }

                    // The group is dropped only when no entries of any type remain. Its key is
                    // rebuilt with keyFormat, so it matches the entry stored in groupKeys.
                    if (dateItem.items.isEmpty()) {
                        dailyAccounts.remove(dateItem)
                        b1.groupKeys.remove(b1.keyFormat.format(dateItem.date))
                    }
                }

                TaskQueues.execute(
                    TaskQueues.createMainQueue(),
                    androidx.compose.ui.platform.v_2(c1, 4)
                )
                return
            }
            10 -> {
                val b1 = target as Callback
                val c1 = argument as uf.m_2
                // The callback receives field a of c1, not c1 itself.
                b1.onResult(c1.a)
                return
            }
            11 -> {
                val b1 = target as Callback
                val c1 = argument as ArrayList<*>
                // The whole list is passed on, even when it is empty.
                b1.onResult(c1)
                return
            }
            // The refresh spinner is shown before the load starts. BudgetTask gets c1, the value 8
            // and the fragment, and is handed to categoryStore.load together with the fragment's
            // pageSize.
            12 -> {
                val b1 = target as DailyFragment
                val c1 = argument as DateRangeViewModel
                val mode = DailyFragment.DEFAULT_MODE
                val binding: o4_2 = b1.binding
                (binding.g as SwipeRefreshLayout).setRefreshing(true)
                val viewModel = b1.dailyViewModel
                val budgetTask = BudgetTask(c1, 8, b1)
                viewModel.categoryStore.load(b1.pageSize, budgetTask)
                return
            }
            // Refreshes the budget screen from c1. It puts c1 under "budget" via Z(), replaces
            // E0.d with a new BudgetPreferenceStore, shows the amount, and then sets both period
            // summaries.
            13 -> {
                val b1 = target as SettingsActivity.SettingsFragment
                val c1 = argument as Target
                b1.Z().putSerializable("budget", c1)
                b1.E0.d = BudgetPreferenceStore(c1)
                // If the preference is not found, the amount step is skipped through ?.
                val preference = b1.f0("fakeKey_budget_amount") as EditTextPreference?
                preference?.z(c1.amount.toString())
                // When the month starts after day 1, both summaries show a start-end range built
                // by periodRange. Otherwise both show the default period string resource.
                if (getFirstDayOfMonth() > 1) {
                    val dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM)
                    val currentDate = AppHelpers.zeta
                    // The start (a) of the first range becomes a Date, which is then used as the
                    // reference date for a second periodRange call. The summary joins that second
                    // range's a and b with a hyphen in MEDIUM date format.
                    val date = AppHelpers.periodRange(currentDate, Date())
                        .let {
                            Date().apply { time = (it.a as Number).toLong() }
                        }
                    val periodRange = AppHelpers.periodRange(currentDate, date)
                    val rangeSummary = "${dateFormat.format(periodRange.a)}-${
                        dateFormat.format(
                            periodRange.b
                        )
                    }"
                    b1.budgetPeriodPreference?.z(rangeSummary)
                    b1.budgetCyclePreference?.z(rangeSummary)
                } else {
                    b1.budgetPeriodPreference?.z(b1.a0().getResources().getString(R.string.budget_default_period_value))
                    b1.budgetCyclePreference?.z(b1.a0().getResources().getString(R.string.budget_default_period_value))
                }
                if (DebugFlags.enabled) {
                    Log.d("app", "设置页刷新预算:${c1.amount}")
                }
                return
            }
            14 -> {
                val b1: JobService = target as JobInfoSchedulerService
                val c1 = argument as JobParameters
                val a3 = JobInfoSchedulerService.a
                // needsReschedule is false, so the job is reported done and not retried.
                b1.jobFinished(c1, false)
            }
            15 -> {
                // Builds a three-line error: the invalid-format message, the expected pattern c1,
                // and an example made by formatting the current date with b1.b. Spaces become
                // no-break spaces (U+00A0), so neither the pattern nor the example breaks across
                // lines.
                val b1 = target as com.google.android.material.datepicker.e_2
                val c1 = argument as String
                val a3 = b1.a
                val context = a3.context
                val string = context.getString(ra.j_2.mtrl_picker_invalid_format)
                val format = String.format(
                    context.getString(ra.j_2.mtrl_picker_invalid_format_use),
                    c1.replace(' ', '\u00a0')
                )
                val currentDate = Date(com.google.android.material.datepicker.i0_2.h().getTimeInMillis())
                val format2 = String.format(
                    context.getString(ra.j_2.mtrl_picker_invalid_format_example),
                    b1.b.format(currentDate).replace(' ', '\u00a0')
                )
                a3.setError("$string\n$format\n$format2")
                b1.a()
            }
            // b must still be the same object as hd.o_2.d, otherwise this kind throws. Under the
            // lock, it takes listeners from a, clears a and stores c1 in b.
            16 -> {
                val b1 = target as hd.o_2
                val c1 = argument as ce.c_2
                if (b1.b !== hd.o_2.d) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                var listeners: ce.a_2?
                synchronized(b1) {
                    listeners = b1.a
                    b1.a = null
                    b1.b = c1
                }
                // Listeners are notified after the lock is released. The !! throws if a was
                // already null.
                listeners!!.i(c1)
            }
            17 -> deliverResult()
            // Sets the priority of the current thread to b1.c, and its StrictMode thread policy
            // when d is set, before running c1. Both settings stay on the thread after c1 returns.
            19 -> {
                val b1 = target as id.a_2
                val c1 = argument as Runnable
                android.os.Process.setThreadPriority(b1.c)
                val d = b1.d
                if (d != null) {
                    StrictMode.setThreadPolicy(d)
                }
                c1.run()
            }
            // A null result from b1 is replaced with g2.i_2.g before it is passed with info to
            // g2.i_2.f.d, and g2.i_2.e(info) runs only when that call returns true. Any Exception
            // from these steps goes to c1.o instead.
            20 -> {
                val b1 = target as Callable<*>
                val c1 = argument as f.y_2
                try {
                    val obj = b1.call()
                    val info = c1.b as id.h_2
                    val fieldValue = id.h_2.i
                    var obj2 = obj
                    if (obj == null) {
                        obj2 = g2.i_2.g
                    }
                    if (g2.i_2.f.d(info, null, obj2)) {
                        g2.i_2.e(info)
                    }
                } catch (e: Exception) {
                    val c2 = c1
                    c2.o(e)
                }
            }
            else -> {
                // The default branch for every kind without its own case. An SQLException is
                // caught and ignored, so countDown still releases any thread waiting on c1. Other
                // exceptions escape before countDown runs.
                val b1 = target as sd.d_2
                val c1 = argument as CountDownLatch
                try {
                    val h = b1.h
                    val priority = j8.b_2.HIGHEST
                    // Only an m8.m_2 is passed on, with HIGHEST priority. Anything else logs a
                    // warning, level 5 being Log.WARN, when that tag is loggable.
                    if (h is m8.m_2) {
                        val transportContext = h.a.c(priority)
                        m8.o_2.a().d.a(transportContext, 1)
                    } else {
                        val tag = com.bumptech.glide.d_2.g0("ForcedSender")
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", h))
                        }
                    }
                } catch (e: SQLException) {
                }
                c1.countDown()
            }
        }
    }
}
