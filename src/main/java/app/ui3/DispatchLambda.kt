package app.ui3

import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import com.hg.moneymanager.budgetapp.R
import com.torrenix.ui.chart.v2.ChartActivity
import kotlin.jvm.internal.Lambda

// One two-argument lambda whose behaviour is selected by [kind]. This copy has kind 11, the chart
// screen's title.
class DispatchLambda(val kind: Int, val data: Any) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    // Composable bodies.
    fun content(composer: Composer, changed: Int) {
        when (kind) {
            11 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // data must be a ChartActivity, otherwise ClassCastException.
                val title = (data as ChartActivity).getString(R.string.menu_chart)
                TextKt.Text(
                    title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 131070
                )
            }
            else -> throw IllegalStateException("kind $kind not built")
        }
    }

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (kind) {
            11 -> {
                content(arg1 as Composer, (arg2 as Number).toInt())
                return Unit
            }
            else -> throw IllegalStateException("kind $kind not built")
        }
    }
}
