/*
 * Static helpers that pack min and max layout sizes into one long and delete emoji spans around a
 * collapsed cursor. They also force a view's display list to rebuild through reflection, compute
 * billing-period ranges, format amounts, report analytics events, and build saved state and back
 * stack entries. Constraint packing runs fixedConstraints into createConstraints, which sizes each
 * axis with bitsNeededForSize. Period ranges run monthRanges into periodRange into monthRange,
 * with the start day read from CategoryStore. invalidateDisplayList keeps its reflective lookups
 * in i2_2 fields after the first call, and adsInstance keeps its object in gk.f. The AppHelpers
 * instance implements many listener interfaces, mostly by passing values through or doing nothing.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.text.method.TransformationMethod
import android.util.Log
import android.view.View
import android.view.inputmethod.InputConnection

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.i2_2
import androidx.emoji2.text.d0_2
import androidx.emoji2.text.l_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle

import alignment.BiasPoint
import alignment.HorizontalBias
import alignment.VerticalBias
import assets.AssetPackService
import assets.FailureListener
import app.bill.CategoryStore
import bill.DailyItem
import cache.CacheHelper
import card.CardBackground
import card.CardShadows
import constraints.ConstraintTables
import core.Callback
import debug.DebugFlags
import drawing.DrawContentScope
import events.EventBus
import feedback.FeedbackListener
import indication.IndicationDrawer
import intents.IntentExtras
import json.JsonSerializer
import motion.Curve
import nav.NavListener
import nav.NavState
import navigation.BackStackEntry
import navigation.Destination
import navigation.ViewModelStoreProvider
import notification.NotifyListener
import ocr.OcrListener
import render.RenderHost
import render.RenderState
import storage.StorageListener
import sync.SyncListener
import text.OffsetMapper
import views.ViewListener

import com.google.android.gms.internal.ads.gk
import com.google.android.gms.internal.ads.gq
import com.google.android.gms.internal.measurement.e1_2
import com.google.android.gms.internal.measurement.j3_2
import com.google.android.gms.internal.measurement.y0_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.umeng.analytics.MobclickAgent

import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.math.BigDecimal
import java.math.RoundingMode
import java.security.MessageDigest
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * Most interface methods return their input unchanged or do nothing. No instance fields are kept,
 * so every instance behaves alike.
 */
class AppHelpers : SlotReusePolicy, Callback, NotifyListener, NavListener, OcrListener, OffsetMapper, Curve,
    StorageListener, ViewListener, FailureListener, FeedbackListener, ActivityResultCallback<ActivityResult>,
    SyncListener, IndicationDrawer {

    constructor()

    constructor(source: Any?)

    /**
     * Registers the host's five render states with CacheHelper in order, first through fifth.
     */
    constructor(host: RenderHost, cache: CacheHelper) {
        WeakReference(host)
        val firstState: RenderState = host.firstState
        CacheHelper.register(firstState)
        CacheHelper.register(host.secondState)
        CacheHelper.register(host.thirdState)
        CacheHelper.register(host.fourthState)
        CacheHelper.register(host.fifthState)
    }

    companion object {
        @JvmField
        var current: AppHelpers? = null

        /**
         * Each of these is a separate instance with no state of its own, so it behaves like any
         * other AppHelpers.
         */
        @JvmField
        val shared = AppHelpers()

        @JvmField
        val empty = AppHelpers()

        @JvmField
        val noOp = AppHelpers()

        @JvmField
        val identity = AppHelpers()

        @JvmField
        val standard = AppHelpers()

        @JvmField
        val fallback = AppHelpers()

        /**
         * Each coordinate is -1, 0 or 1. Across these constants, the first coordinate follows
         * start against centre and the second follows top against bottom.
         */
        @JvmField
        val topStart = BiasPoint(-1.0f, -1.0f)

        @JvmField
        val topCenter = BiasPoint(0.0f, -1.0f)

        @JvmField
        val center = BiasPoint(0.0f, 0.0f)

        @JvmField
        val bottomStart = BiasPoint(-1.0f, 1.0f)

        @JvmField
        val bottomCenter = BiasPoint(0.0f, 1.0f)

        @JvmField
        val top = VerticalBias(-1.0f)

        @JvmField
        val centerVertically = VerticalBias(0.0f)

        @JvmField
        val bottom = VerticalBias(1.0f)

        @JvmField
        val start = HorizontalBias(-1.0f)

        @JvmField
        val centerHorizontally = HorizontalBias(0.0f)

        @JvmField
        val end = HorizontalBias(1.0f)

        @JvmField
        val plain = AppHelpers()

        @JvmField
        val basic = AppHelpers()

        @JvmField
        val simple = AppHelpers()

        @JvmField
        val common = AppHelpers()

        @JvmField
        val neutral = AppHelpers()

        @JvmField
        val stub = AppHelpers()

        @JvmField
        val dummy = AppHelpers()

        @JvmStatic
        fun fixedConstraints(width: Int, height: Int): Long {
            // Min and max are equal on each axis, so the result allows exactly width by height. A
            // negative size fails require with IllegalArgumentException.
            require(width >= 0 && height >= 0) { "width($width) and height($height) must be >= 0" }
            return createConstraints(width, width, height, height)
        }

        @JvmStatic
        fun adsInstance(): gk {
            // Creates the gk instance on the first call and keeps it in gk.f. Later calls return
            // that same object.
            if (gk.f == null) {
                gk.f = gk()
            }
            return gk.f!!
        }

        @JvmStatic
        fun deleteEmojiSpans(
            inputConnection: InputConnection?,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            inCodePoints: Boolean
        ): Boolean {
            // Returns true only when text was deleted. Null arguments, negative lengths, or a
            // selection that is missing or not collapsed leave the text untouched and return
            // false.
            val lock: Any? = l_2.j
            var deleted = false
            if (editable != null && inputConnection != null && beforeLength >= 0 && afterLength >= 0) {
                var start = Selection.getSelectionStart(editable)
                val selectionEnd = Selection.getSelectionEnd(editable)
                // Only a valid, collapsed selection is handled
                if (start != -1 && selectionEnd != -1 && start == selectionEnd) {
                    var end: Int
                    if (inCodePoints) {
                        // Walk back over whole code points; an unpaired surrogate fails the search
                        var remaining = Math.max(beforeLength, 0)
                        var found = false
                        if (start >= 0 && editable.length >= start && remaining >= 0) {
                            var expectHigh = false
                            while (true) {
                                // Each non-surrogate char counts as one code point. A low
                                // surrogate counts only when a high one precedes it, and a lone
                                // high surrogate fails the walk. In "a😀b" with the cursor at 3 and
                                // beforeLength 1, chars 2 and 1 form one pair, so start becomes 1.
                                if (remaining == 0) {
                                    found = true
                                    break
                                }
                                start--
                                if (start < 0) {
                                    // Reaching the start of the text succeeds at 0, unless the
                                    // walk stopped between the two halves of a pair.
                                    if (!expectHigh) {
                                        start = 0
                                        found = true
                                    }
                                    break
                                }
                                val ch = editable[start]
                                if (expectHigh) {
                                    if (!Character.isHighSurrogate(ch)) {
                                        break
                                    }
                                    remaining--
                                    expectHigh = false
                                    continue
                                }
                                if (!Character.isSurrogate(ch)) {
                                    remaining--
                                    continue
                                }
                                if (Character.isHighSurrogate(ch)) {
                                    break
                                }
                                expectHigh = true
                            }
                        }
                        if (!found) {
                            start = -1
                        }

                        // Walk forward over whole code points in the same way
                        var remainingAfter = Math.max(afterLength, 0)
                        val textLength = editable.length
                        end = -1
                        if (selectionEnd >= 0 && textLength >= selectionEnd && remainingAfter >= 0) {
                            var expectLow = false
                            var cursor = selectionEnd
                            while (true) {
                                if (remainingAfter == 0) {
                                    end = cursor
                                    break
                                }
                                // Running off the end succeeds at textLength unless a high
                                // surrogate is still waiting for its low half. A lone low
                                // surrogate fails the walk.
                                if (cursor >= textLength) {
                                    if (!expectLow) {
                                        end = textLength
                                    }
                                    break
                                }
                                val ch = editable[cursor]
                                if (expectLow) {
                                    if (!Character.isLowSurrogate(ch)) {
                                        break
                                    }
                                    remainingAfter--
                                    cursor++
                                    expectLow = false
                                    continue
                                }
                                if (!Character.isSurrogate(ch)) {
                                    remainingAfter--
                                    cursor++
                                    continue
                                }
                                if (Character.isLowSurrogate(ch)) {
                                    break
                                }
                                cursor++
                                expectLow = true
                            }
                        }
                        // An unpaired surrogate on either side returns false before any spans are
                        // looked up.
                        if (start == -1 || end == -1) {
                            return deleted
                        }
                    } else {
                        // Here the lengths count chars and are clamped into the text. With the
                        // cursor at 3, beforeLength 5 and afterLength 2 in a four-char text, the
                        // range is 0 to 4.
                        start = Math.max(start - beforeLength, 0)
                        end = Math.min(selectionEnd + afterLength, editable.length)
                    }
                    // Only d0_2 spans touching the range are considered. When there are none,
                    // nothing is deleted and false is returned.
                    val spans = editable.getSpans(start, end, d0_2::class.java)
                    if (spans != null && spans.size > 0) {
                        for (span in spans) {
                            val spanStart = editable.getSpanStart(span)
                            val spanEnd = editable.getSpanEnd(span)
                            // The range grows to cover every found span whole. A span from 1 to 3
                            // with a range of 2 to 3 is deleted from 1.
                            start = Math.min(spanStart, start)
                            end = Math.max(spanEnd, end)
                        }
                        // The bounds are clamped into the text, and the delete is wrapped in
                        // beginBatchEdit and endBatchEdit on the input connection.
                        val from = Math.max(start, 0)
                        val to = Math.min(end, editable.length)
                        inputConnection.beginBatchEdit()
                        editable.delete(from, to)
                        inputConnection.endBatchEdit()
                        deleted = true
                    }
                }
            }
            return deleted
        }

        @JvmStatic
        fun dayRange(start: Date, end: Date): Pair<Long, Long> {
            // Fields 11 to 14 are Calendar.HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND. The start
            // is midnight of start's day and the end is the last millisecond of end's day, in the
            // default time zone.
            val mCalendar: Calendar = Calendar.getInstance()
            mCalendar.timeInMillis = start.time
            mCalendar.set(11, 0)
            mCalendar.set(12, 0)
            mCalendar.set(13, 0)
            mCalendar.set(14, 0)
            val from = mCalendar.timeInMillis
            mCalendar.timeInMillis = end.time
            mCalendar.set(11, 23)
            mCalendar.set(12, 59)
            mCalendar.set(13, 59)
            mCalendar.set(14, 999)
            val to = mCalendar.timeInMillis
            return Pair(from, to)
        }

        @JvmStatic
        fun trimDecimal(decimal: BigDecimal): String {
            // Any value whose double is exactly zero returns "0". Other values round half up to
            // two places and drop trailing zeros, so 12.345 gives 12.35 and 300.00 gives 300.
            if (decimal.toDouble() == 0.0) {
                return "0"
            }
            return decimal.setScale(2, 4).stripTrailingZeros().toPlainString()
        }

        @JvmStatic
        fun formatDecimal(decimal: BigDecimal, fractionDigits: Int): String {
            // Grouping follows the default locale, and at most two fraction digits are kept unless
            // fractionDigits is larger. A plain "-" marks negatives, so in a US locale -1234.5
            // with fractionDigits 2 gives -1,234.50.
            val format = NumberFormat.getInstance() as DecimalFormat
            format.isGroupingUsed = true
            format.roundingMode = RoundingMode.HALF_UP
            format.maximumFractionDigits = 2
            format.minimumFractionDigits = fractionDigits
            format.negativePrefix = "-" + ""
            format.positivePrefix = "" + ""
            return format.format(decimal)
        }

        @JvmStatic
        fun reportEvent(context: Context, eventId: String, map: Map<String, String>) {
            // Umeng gets the event alone for an empty map and with the map otherwise. The debug
            // log is written only when DebugFlags.enabled is set.
            if (map.isEmpty()) {
                MobclickAgent.onEvent(context, eventId)
                if (DebugFlags.enabled) Log.d("统计", "发送友盟统计$eventId")
            } else {
                MobclickAgent.onEvent(context, eventId, map)
                if (DebugFlags.enabled) Log.d("统计", "发送友盟统计$eventId,${JsonSerializer().serialize(map)}")
            }
            val bundle: Bundle = Bundle()
            for ((key, value) in map) {
                bundle.putString(key, value)
            }
            // Firebase gets the same event through the measurement object it holds. The parameters
            // are null when the map was empty and one string per entry otherwise.
            if (bundle.isEmpty) {
                val measurement: e1_2 = FirebaseAnalytics.getInstance(context).a
                measurement.b(y0_2(measurement, null, eventId, null, false))
            } else {
                val measurement: e1_2 = FirebaseAnalytics.getInstance(context).a
                measurement.b(y0_2(measurement, null, eventId, bundle, false))
            }
        }

        @JvmStatic
        fun invalidateDisplayList(view: View) {
            // Forces the view to rebuild its display list by setting its mRecreateDisplayList
            // field to true and then calling updateDisplayListIfDirty.
            try {
                if (!i2_2.r) {
                    // The flag is set before the lookup, so the lookup runs at most once even if
                    // it throws. The method and field it finds stay in i2_2.p and i2_2.q for later
                    // calls.
                    i2_2.r = true
                    if (Build.VERSION.SDK_INT < 28) {
                        i2_2.p = View::class.java.getDeclaredMethod("updateDisplayListIfDirty")
                        i2_2.q = View::class.java.getDeclaredField("mRecreateDisplayList")
                    } else {
                        // Looked up through reflection on Class to get past hidden API restrictions
                        i2_2.p = Class::class.java
                            .getDeclaredMethod("getDeclaredMethod", String::class.java, Array<Class<*>>::class.java)
                            .invoke(View::class.java, "updateDisplayListIfDirty", emptyArray<Class<*>>()) as Method
                        i2_2.q = Class::class.java.getDeclaredMethod("getDeclaredField", String::class.java)
                            .invoke(View::class.java, "mRecreateDisplayList") as Field
                    }
                    val method: Method? = i2_2.p
                    if (method != null) {
                        method.isAccessible = true
                    }
                    val field: Field? = i2_2.q
                    if (field != null) {
                        field.isAccessible = true
                    }
                }
                val field2: Field? = i2_2.q
                if (field2 != null) {
                    field2.setBoolean(view, true)
                }
                val method2: Method? = i2_2.p
                if (method2 != null) {
                    method2.invoke(view)
                }
            } catch (th: Throwable) {
                // Any failure, whether in the lookup or in the calls, is swallowed and recorded
                // only by setting i2_2.s.
                i2_2.s = true
            }
        }

        @JvmStatic
        fun triangleArea(points: FloatArray): Float {
            // Expects at least six floats as x1, y1, x2, y2, x3, y3. The shoelace result is made
            // positive, so (0,0), (4,0), (0,3) gives 6 in either winding order.
            val x1 = points[0]
            val y1 = points[1]
            val x2 = points[2]
            val y2 = points[3]
            val x3 = points[4]
            val y3 = points[5]
            val area = (x2 * y3 + (y1 * x3 + x1 * y2) - y2 * x3 - y1 * x2 - x1 * y3) * 0.5f
            return if (area < 0.0f) -area else area
        }

        @JvmStatic
        fun bitsNeededForSize(size: Int): Int {
            // Picks the first of 13, 15, 16 or 18 bits that can hold size + 1, the form in which
            // createConstraints stores maxima. 1000 needs 13 bits, 40000 needs 16 and 100000 needs
            // 18. 262143 or more throws IllegalArgumentException.
            return when {
                size < 8191 -> 13
                size < 32767 -> 15
                size < 65535 -> 16
                else -> {
                    if (size >= 262143) {
                        throw IllegalArgumentException(
                            androidx.activity.g_2.n("Can't represent a size of ", size, " in Constraints")
                        )
                    }
                    18
                }
            }
        }

        @JvmStatic
        fun formatCurrency(value: BigDecimal, showSymbol: Boolean, showPlus: Boolean): String {
            // Zero returns a bare "0". Otherwise the positive prefix is an optional "+" followed
            // by the locale's currency symbol when showSymbol is set, and negatives get "-" plus
            // that symbol. In a US locale, 1234.567 with both flags gives +$1,234.57.
            if (value.toDouble() == 0.0) {
                return "0"
            }
            val format = NumberFormat.getInstance() as DecimalFormat
            format.isGroupingUsed = true
            format.roundingMode = RoundingMode.HALF_UP
            format.maximumFractionDigits = 2
            format.minimumFractionDigits = 0
            var tag: String = when (showPlus) {
                true -> "+"
                false -> ""
            }
            val tag2: String = when (showSymbol) {
                true -> NumberFormat.getCurrencyInstance(Locale.getDefault()).currency!!.symbol
                false -> ""
            }
            format.positivePrefix = tag + tag2
            tag = when (showSymbol) {
                true -> NumberFormat.getCurrencyInstance(Locale.getDefault()).currency!!.symbol
                false -> ""
            }
            format.negativePrefix = "-" + tag
            return format.format(value)
        }

        @JvmStatic
        fun formatCurrencyDefault(value: BigDecimal, showPlus: Boolean, mask: Int): String {
            // The symbol is never shown. Bit value 8 in mask forces the plus sign, so mask 9 adds
            // "+" even when showPlus is false.
            return formatCurrency(value, false, if ((mask and 8) != 0) true else showPlus)
        }

        @JvmStatic
        fun createBackStackEntry(
            context: Context?,
            destination: Destination?,
            arguments: Bundle?,
            hostLifecycleState: Lifecycle.State,
            viewModelStoreProvider: ViewModelStoreProvider?
        ): BackStackEntry {
            // Each entry gets a fresh random UUID string as its id, so two calls with the same
            // arguments still give distinct entries.
            val id = UUID.randomUUID().toString()
            return BackStackEntry(context, destination, arguments, hostLifecycleState, viewModelStoreProvider, id, null)
        }

        // Packs min/max width and height into one long; the bit split depends on the width's size
        @JvmStatic
        fun createConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            // An unbounded maximum (Int.MAX_VALUE) is sized by its minimum instead. If width and
            // height together need more than 31 bits, IllegalArgumentException is thrown.
            val heightValue = if (maxHeight == Int.MAX_VALUE) minHeight else maxHeight
            val heightBits = bitsNeededForSize(heightValue)
            val widthValue = if (maxWidth == Int.MAX_VALUE) minWidth else maxWidth
            val widthBits = bitsNeededForSize(widthValue)
            if (heightBits + widthBits > 31) {
                throw IllegalArgumentException(
                    "Can't represent a width of $widthValue and height of $heightValue in Constraints"
                )
            }
            // The width's bit count becomes a two-bit code: 16 maps to 0, 18 to 1, 15 to 2 and 13
            // to 3. The code also selects the minimum height's offset from ConstraintTables.
            val focus: Long = when (widthBits) {
                13 -> 3L
                18 -> 1L
                15 -> 2L
                16 -> 0L
                else -> throw IllegalStateException("Should only have the provided constants.")
            }
            // Maxima are stored plus one so that 0 can stand for unbounded. For
            // fixedConstraints(100, 50), both sizes need 13 bits, the code is 3, and the fields
            // hold min width 100, max width 101, min height 50 and max height 51.
            val maxWidthValue = if (maxWidth == Int.MAX_VALUE) 0 else maxWidth + 1
            val maxHeightValue = if (maxHeight != Int.MAX_VALUE) maxHeight + 1 else 0
            val minHeightOffset = ConstraintTables.minHeightOffsets[focus.toInt()]
            // Max width sits from bit 33 and the code in bits 0 and 1. Min width sits from bit 2,
            // min height at the table offset, and max height 31 bits above that offset.
            return (maxWidthValue.toLong() shl 33) or
                (focus or (minWidth.toLong() shl 2)) or
                (minHeight.toLong() shl minHeightOffset) or
                (maxHeightValue.toLong() shl (minHeightOffset + 31))
        }

        @JvmStatic
        fun createHandle(restoredState: Bundle?, defaultState: Bundle?): SavedStateHandle {
            // With no restored state, the defaults are copied key by key, or an empty handle is
            // made when there are none. Defaults are ignored whenever a restored state exists.
            if (restoredState == null) {
                return if (defaultState == null) {
                    SavedStateHandle()
                } else {
                    val state = HashMap<String, Any?>()
                    for (key in defaultState.keySet()) {
                        state[key] = defaultState.get(key)
                    }
                    SavedStateHandle(state)
                }
            }
            // The restored state must hold equal-sized lists under "keys" and "values". Otherwise
            // check throws IllegalStateException.
            val keys: ArrayList<*>? = restoredState.getParcelableArrayList<Parcelable>("keys")
            val values: ArrayList<*>? = restoredState.getParcelableArrayList<Parcelable>("values")
            check(keys != null && values != null && keys.size == values.size) {
                "Invalid bundle passed as restored state"
            }
            val state = LinkedHashMap<String, Any?>()
            for (i in 0 until keys.size) {
                // A key that is not a String fails the cast. LinkedHashMap keeps the saved order,
                // and a repeated key keeps its later value.
                state[keys[i] as String] = values[i]
            }
            return SavedStateHandle(state)
        }

        @JvmStatic
        fun monthRange(day: Int, date: Date): Pair<Long, Long> {
            val mCalendar: Calendar = Calendar.getInstance()
            mCalendar.time = date
            // Field 5 is DAY_OF_MONTH and field 2 is MONTH. For day 10, 5 March falls before the
            // 10th, so the period is 10 February 00:00 to 9 March 23:59:59.999. For 15 March it is
            // 10 March to 9 April.
            if (mCalendar.get(5) >= day) {
                mCalendar.set(2, mCalendar.get(2))
            } else {
                // From January this gives month -1, which the lenient calendar rolls into December
                // of the previous year.
                mCalendar.set(2, mCalendar.get(2) - 1)
            }
            mCalendar.set(5, day)
            mCalendar.set(11, 0)
            mCalendar.set(12, 0)
            mCalendar.set(13, 0)
            mCalendar.set(14, 0)
            val start = mCalendar.getTimeInMillis()
            mCalendar.set(2, mCalendar.get(2) + 1)
            // For day 1 this sets day 0, which rolls back to the month's last day, so the period
            // is the whole calendar month.
            mCalendar.set(5, day - 1)
            mCalendar.set(11, 23)
            mCalendar.set(12, 59)
            mCalendar.set(13, 59)
            mCalendar.set(14, 999)
            return Pair(start, mCalendar.getTimeInMillis())
        }

        @JvmStatic
        fun periodRange(helpers: AppHelpers, date: Date): Pair<Long, Long> {
            // The start day is read from CategoryStore on every call, so results follow that
            // stored setting.
            val day = CategoryStore.getFirstDayOfMonth()
            return monthRange(day, date)
        }
    }

    /**
     * Returns the filters unchanged, including null.
     */
    fun getFilters(filters: Array<InputFilter>?): Array<InputFilter>? {
        return filters
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        // 64 is PackageManager.GET_SIGNATURES. An unknown package throws NameNotFoundException,
        // and the returned array may itself be null.
        return manager.getPackageInfo(packageName, 64).signatures
    }

    /**
     * Always false. setEnabled stores nothing, so this value never changes.
     */
    fun isEnabled(): Boolean {
        return false
    }

    fun setAllCaps(allCaps: Boolean) {}

    fun setEnabled(enabled: Boolean) {}

    /**
     * The delegate's b is used as a CardBackground and its c as a CardView. The background changes
     * only when the elevation, the compat padding flag or delegate.q() differs from what it holds.
     * It then recomputes its bounds and is invalidated.
     */
    fun setMaxElevation(delegate: j3_2, maxElevation: Float) {
        val background = delegate.b as Drawable as CardBackground
        val useCompatPadding = (delegate.c as CardView).useCompatPadding
        val preventCornerOverlap = delegate.q()
        if (maxElevation != background.padding || background.insetForPadding != useCompatPadding ||
            background.insetForRadius != preventCornerOverlap
        ) {
            background.padding = maxElevation
            background.insetForPadding = useCompatPadding
            background.insetForRadius = preventCornerOverlap
            background.updateBounds(null)
            background.invalidateSelf()
        }
        // Without compat padding, delegate.y gets all zeros. With it, the CardShadows paddings for
        // the background's current padding and radius are rounded up, e.g. 3.2 becomes 4, and
        // passed as horizontal, vertical, horizontal, vertical.
        if (!(delegate.c as CardView).useCompatPadding) {
            delegate.y(0, 0, 0, 0)
        } else {
            val drawable = delegate.b as Drawable as CardBackground
            val elevation = drawable.padding
            val radius = drawable.radius
            val horizontal = Math.ceil(CardShadows.horizontalPadding(elevation, radius, delegate.q()).toDouble()).toInt()
            val vertical = Math.ceil(CardShadows.verticalPadding(elevation, radius, delegate.q()).toDouble()).toInt()
            delegate.y(horizontal, vertical, horizontal, vertical)
        }
    }

    fun wrapTransformationMethod(method: TransformationMethod?): TransformationMethod? {
        return method
    }

    /**
     * Each call allocates a new bitmap. put recycles the bitmap it receives, so that bitmap must
     * not be used afterwards.
     */
    override fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap =
        Bitmap.createBitmap(width, height, config)

    override fun put(bitmap: Bitmap) {
        bitmap.recycle()
    }

    /**
     * Identity mapping: every offset maps to itself.
     */
    override fun mapOffset(offset: Int): Int {
        return offset
    }

    override fun cancel() {}

    /**
     * Clearing the set means no slot is kept for reuse.
     */
    override fun retainSlots(slotIds: SlotIdSet) {
        slotIds.clear()
    }

    /**
     * Logs the exception text through AssetPackService.logger at level 5 with no format arguments.
     * The exception is not rethrown.
     */
    override fun onFailure(exception: Exception) {
        val logger: gq = AssetPackService.logger
        val message = String.format("Could not sync active asset packs. %s", exception)
        logger.b(5, message, arrayOf<Any>())
    }

    /**
     * Always returns null, whatever key or fallback is given.
     */
    override fun resolve(key: String?, fallback: String?): String? {
        return null
    }

    override fun onActivityResult(result: ActivityResult) {
        // Code 0 is Activity.RESULT_CANCELED. Only such a result whose intent yields a DailyItem
        // from IntentExtras posts SaveDailyItemNotification on the event bus.
        if (result.resultCode == 0) {
            val data: Intent? = result.data
            if (data != null) {
                // The cast throws if IntentExtras returns a non-null value of another type.
                val item = IntentExtras.read(data) as DailyItem?
                if (item != null) {
                    EventBus.instance.post("SaveDailyItemNotification", mapOf("item" to item))
                }
            }
        }
    }

    /**
     * Writes nothing to the digest, so it adds no bytes to any key.
     */
    override fun update(keyBytes: ByteArray, value: Any?, digest: MessageDigest) {}

    override fun getDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap =
        Bitmap.createBitmap(width, height, config)

    /**
     * Identity curve: the output fraction equals the input.
     */
    override fun transform(fraction: Float): Float {
        return fraction
    }

    override fun trimMemory(level: Int) {}

    /**
     * Calls the state's defaultFactory on every read, so each call returns whatever that factory
     * builds.
     */
    override fun readCurrent(state: NavState): Any? {
        return state.defaultFactory.invoke()
    }

    override fun drawIndication(scope: DrawContentScope) {
        // Draws only the content and adds no indication on top.
        scope.drawContent()
    }

    /**
     * No two slots are ever reported as compatible.
     */
    override fun areCompatible(slotId: Any?, reusableSlotId: Any?): Boolean {
        return false
    }

    override fun clearMemory() {}

    /**
     * Returns twelve ranges per year, in month order, from startYear through endYear inclusive.
     * The list is empty when startYear is above endYear.
     */
    fun monthRanges(startYear: Int, endYear: Int, startDay: Int): ArrayList<Pair<Date, Date>> {
        var year = startYear
        val list = ArrayList<Pair<Date, Date>>()
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS")
        if (year <= endYear) {
            while (true) {
                for (month in 1 until 13) {
                    // With startDay above 1, each range runs from startDay of one month to
                    // startDay - 1 of the next. For startDay 5 and March 2024 that is 5 March
                    // 00:00:00.000 to 4 April 23:59:59.999, and December's range ends in January
                    // of the next year.
                    if (startDay > 1) {
                        if (month == 12) {
                            val from = "$year-12-$startDay 00:00:00:000"
                            val to = "${year + 1}-01-${startDay - 1} 23:59:59:999"
                            val date = format.parse(from)!!
                            val date1 = format.parse(to)!!
                            list.add(Pair(date, date1))
                        } else {
                            val from = "$year-$month-$startDay 00:00:00:000"
                            val to = "$year-${month + 1}-${startDay - 1} 23:59:59:999"
                            val date = format.parse(from)!!
                            val date1 = format.parse(to)!!
                            list.add(Pair(date, date1))
                        }
                    } else {
                        val date = format.parse("$year-$month-01 00:00:00:000")!!
                        // The start day here comes from CategoryStore through periodRange. The
                        // parsed first of the month only selects which period contains it: with a
                        // stored day of 10, 1 March gives 10 February to 9 March.
                        val range = periodRange(this, date)
                        val date1 = Date()
                        date1.time = range.first
                        val date2 = Date()
                        date2.time = range.second
                        list.add(Pair(date1, date2))
                    }
                }
                if (year == endYear) {
                    return list
                }
                year++
            }
        }
        return list
    }
}
