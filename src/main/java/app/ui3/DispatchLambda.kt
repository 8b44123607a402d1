/*
 * Routes each call through [kind]. invoke casts its two arguments for that kind. Kind 9 applies a
 * colour-picker result directly to the CategoryNewFragment held in [data]. Kind 11 hands a
 * composer and change mask to content, which emits the chart title text. Any other kind does
 * nothing and returns Unit.
 */
package app.ui3

import android.content.res.ColorStateList
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.core.widget.ImageViewCompat
import app.category.CategoryNewFragment
import app.util.AppHelpers
import com.hg.moneymanager.budgetapp.R
import com.skydoves.colorpickerview.ColorEnvelope
import com.torrenix.ui.chart.v2.ChartActivity
import kotlin.jvm.internal.Lambda

// One two-argument lambda whose behaviour is selected by [kind]. This copy has kind 9 (a custom
// colour picked) and kind 11 (the chart screen's title).
class DispatchLambda(val kind: Int, val data: Any) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    // Composable bodies.
    fun content(composer: Composer, changed: Int) {
        when (kind) {
            11 -> {
                // Compose change-mask test: a masked value of 2 lets the group be skipped when the
                // composer is skipping. For example, changed = 6 masks to 2 and may skip, while
                // changed = 3 masks to 3 and always emits the text.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // data must be the ChartActivity here; any other object fails the cast with
                // ClassCastException.
                val title = (data as ChartActivity).getString(R.string.menu_chart)
                // Every argument except the title, the composer and the trailing ints is passed as
                // null, zero or false.
                TextKt.Text(
                    title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 131070
                )
            }
        }
    }

    /**
     * Arguments arrive untyped and each kind casts them, so wrong runtime types fail with
     * ClassCastException.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (kind) {
            9 -> {
                val newColor = arg1 as ColorEnvelope?
                val state = arg2 as Boolean
                // A null colour clears customColor and refreshes the icon whatever the Boolean is;
                // a non-null colour with false changes nothing.
                if (newColor == null) {
                    val fragment = data as CategoryNewFragment
                    fragment.customColor = null
                    fragment.updateSelectedIcon(false)
                } else if (state) {
                    val fragment = data as CategoryNewFragment
                    val ctx = fragment.context
                    // The event is reported only when the context is non-null. The button and
                    // preview update regardless.
                    ctx?.let {
                        AppHelpers.reportEvent(it, "UM_KEY_APPLY_CUSTOM_COLOR", emptyMap())
                    }
                    // One colour int drives both the preview background and the icon tint, so the
                    // two match.
                    val colorValue = newColor.color
                    fragment.binding.categoryNewColorDisplayView.setBackgroundColor(colorValue)
                    ImageViewCompat.setImageTintList(
                        fragment.binding.categoryNewSelectedIcon,
                        ColorStateList.valueOf(colorValue)
                    )
                    // The whole envelope is stored, not only the int, and only after both views
                    // are updated.
                    fragment.customColor = newColor
                    fragment.binding.categoryNewSelectedIcon.invalidate()
                }
                return Unit
            }
            11 -> {
                content(arg1 as Composer, (arg2 as Number).toInt())
                return Unit
            }
        }
        // Reached for every kind other than 9 and 11.
        return Unit
    }
}
