package tasks

import androidx.compose.material.TabRowKt
import androidx.compose.runtime.Composer
import app.chart.ChartTabAction
import app.chart.SummaryComposables
import com.torrenix.ui.chart.v2.ChartActivity
import kotlin.jvm.internal.Lambda

/**
 * A lambda whose behaviour is selected by [kind]. This copy has kind 11, the chart screen's two
 * tabs.
 */
class ChartBackupLambda(val target: Any?, val kind: Int, val extra: Any?) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    fun composeContent(composer: Composer, changed: Int) {
        when (kind) {
            11 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // A null selection leaves both tabs unselected.
                val selected = target as Int?
                val activity: ChartActivity
                // Both tabs dispatch to the same activity, with indexes 0 and 1.
                TabRowKt.Tab(
                    selected != null && selected == 0,
                    ChartTabAction(extra as ChartActivity, 0).also { activity = extra },
                    null,
                    false,
                    SummaryComposables.firstTabText,
                    null,
                    null,
                    0L,
                    0L,
                    composer,
                    221184,
                    460,
                )
                TabRowKt.Tab(
                    if (selected == null) false else selected == 1,
                    ChartTabAction(activity, 1),
                    null,
                    false,
                    SummaryComposables.secondTabText,
                    null,
                    null,
                    0L,
                    0L,
                    composer,
                    221184,
                    460,
                )
            }
            else -> throw IllegalStateException("kind $kind not built")
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            11 -> composeContent(p1 as Composer, (p2 as Number).toInt())
            else -> throw IllegalStateException("kind $kind not built")
        }
        return Unit
    }
}
