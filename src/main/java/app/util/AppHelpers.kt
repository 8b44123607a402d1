/*
 * Static helpers that work out day and billing-period time ranges, format BigDecimal amounts,
 * report analytics events to Umeng and Firebase, draw category icons, rebuild a SavedStateHandle
 * and cache interstitial ads by placement. The period path runs from monthRanges or periodRange
 * into monthRange, and periodRange takes the start day from CategoryStore. The ad helpers share
 * the interstitialAds map. loadInterstitialAd fills it when an ad arrives, and showInterstitialAd
 * removes the entry, so a load must finish before a show for the same placement. Most instance
 * methods return their input unchanged or do nothing. onActivityResult posts a bill that comes
 * back from an activity.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.text.method.TransformationMethod
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.view.inputmethod.InputConnection

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle

import app.ad.FullScreenAdBase
import app.bill.Bill
import app.bill.Category
import app.bill.CategoryStore
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.gson.Gson
import events.Analytics
import debug.DebugFlags

import com.google.firebase.analytics.FirebaseAnalytics
import com.umeng.analytics.MobclickAgent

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
 * Implements ActivityResultCallback so an instance can be registered for activity results. The
 * class has no instance fields, so every instance behaves the same.
 */
class AppHelpers : ActivityResultCallback<ActivityResult> {

    constructor()

    constructor(source: Any?)


    companion object {
        @JvmField
        var current: AppHelpers? = null

        // Each of these is a separate instance with no state of its own, so it behaves like any
        // other AppHelpers.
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
        fun dayRange(start: Date, end: Date): Pair<Long, Long> {
            // Uses the default time zone. The start is midnight of start's day and the end is the
            // last millisecond of end's day, e.g. 3 May 14:20 to 5 May 09:00 gives 3 May
            // 00:00:00.000 to 5 May 23:59:59.999. The two dates are not ordered first.
            val mCalendar: Calendar = Calendar.getInstance()
            mCalendar.timeInMillis = start.time
            mCalendar.set(Calendar.HOUR_OF_DAY, 0)
            mCalendar.set(Calendar.MINUTE, 0)
            mCalendar.set(Calendar.SECOND, 0)
            mCalendar.set(Calendar.MILLISECOND, 0)
            val from = mCalendar.timeInMillis
            mCalendar.timeInMillis = end.time
            mCalendar.set(Calendar.HOUR_OF_DAY, 23)
            mCalendar.set(Calendar.MINUTE, 59)
            mCalendar.set(Calendar.SECOND, 59)
            mCalendar.set(Calendar.MILLISECOND, 999)
            val to = mCalendar.timeInMillis
            return Pair(from, to)
        }

        @JvmStatic
        fun trimDecimal(decimal: BigDecimal): String {
            // Any value whose double is exactly zero, such as 0.00, returns "0" without scaling.
            if (decimal.toDouble() == 0.0) {
                return "0"
            }
            // Rounds to two places with BigDecimal.ROUND_HALF_UP (4) and then drops trailing
            // zeros. toPlainString avoids exponent form: 12.345 gives 12.35, 12.50 gives 12.5, and
            // 300.00 gives 300 rather than 3E+2.
            return decimal.setScale(2, 4).stripTrailingZeros().toPlainString()
        }

        @JvmStatic
        fun formatDecimal(decimal: BigDecimal, fractionDigits: Int): String {
            // Separators and grouping come from the default locale. At most two fraction digits
            // are kept unless fractionDigits is larger, because raising the minimum above the
            // maximum lifts the maximum too. In a US locale, 1234.5 gives 1,234.50 with
            // fractionDigits 2 and 1,234.5 with 0.
            val format = NumberFormat.getInstance() as DecimalFormat
            format.isGroupingUsed = true
            format.roundingMode = RoundingMode.HALF_UP
            format.maximumFractionDigits = 2
            format.minimumFractionDigits = fractionDigits
            // A plain "-" replaces the locale's negative prefix and the positive prefix is
            // emptied, so -3.456 comes out as -3.46.
            format.negativePrefix = "-" + ""
            format.positivePrefix = "" + ""
            return format.format(decimal)
        }

        @JvmStatic
        fun reportEvent(context: Context, eventId: String, map: Map<String, String>) {
            // Umeng gets the event with no attributes when the map is empty and with the whole map
            // otherwise. The debug log is written only when DebugFlags.enabled is set.
            if (map.isEmpty()) {
                MobclickAgent.onEvent(context, eventId)
                if (DebugFlags.enabled) Log.d("统计", "发送友盟统计$eventId")
            } else {
                MobclickAgent.onEvent(context, eventId, map)
                if (DebugFlags.enabled) Log.d("统计", "发送友盟统计$eventId,${Gson().toJson(map)}")
            }
            // The bundle is empty exactly when the map is. Firebase therefore gets null parameters
            // for an empty map and one string parameter per entry otherwise.
            val bundle: Bundle = Bundle()
            for ((key, value) in map) {
                bundle.putString(key, value)
            }
            if (bundle.isEmpty) {
                FirebaseAnalytics.getInstance(context).logEvent(eventId, null)
            } else {
                FirebaseAnalytics.getInstance(context).logEvent(eventId, bundle)
            }
        }

        @JvmStatic
        fun triangleArea(points: FloatArray): Float {
            // Expects at least six floats in the order x1, y1, x2, y2, x3, y3. A shorter array
            // throws ArrayIndexOutOfBoundsException.
            val x1 = points[0]
            val y1 = points[1]
            val x2 = points[2]
            val y2 = points[3]
            val x3 = points[4]
            val y3 = points[5]
            // Shoelace formula: half the cross sum, whose sign depends on the winding order, so
            // the absolute value is returned. For (0,0), (4,0), (0,3) only x2*y3 = 12 is non-zero,
            // which gives 6.
            val area = (x2 * y3 + (y1 * x3 + x1 * y2) - y2 * x3 - y1 * x2 - x1 * y3) * 0.5f
            return if (area < 0.0f) -area else area
        }


        @JvmStatic
        fun formatCurrency(value: BigDecimal, showSymbol: Boolean, showPlus: Boolean): String {
            // Zero returns a bare "0", with no plus sign or currency symbol even when they are
            // requested.
            if (value.toDouble() == 0.0) {
                return "0"
            }
            val format = NumberFormat.getInstance() as DecimalFormat
            format.isGroupingUsed = true
            format.roundingMode = RoundingMode.HALF_UP
            format.maximumFractionDigits = 2
            format.minimumFractionDigits = 0
            // The positive prefix is an optional "+" followed by the default locale's currency
            // symbol when showSymbol is set. Negatives get "-" plus the same symbol. In a US
            // locale, 1234.567 with both flags gives +$1,234.57, and -5 with showSymbol gives -$5.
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
            // "+" even when showPlus is false, while mask 4 leaves the choice to showPlus.
            return formatCurrency(value, false, if ((mask and 8) != 0) true else showPlus)
        }

        /**
         * Shows a category's icon on a circle of the category's colour.
         */
        @JvmStatic
        fun loadCategoryIcon(imageView: ImageView, category: Category, selected: Boolean, useCustomColor: Boolean) {
            imageView.setImageResource(
                if (selected) category.getIconSelectedResourceId() else category.getIconNormalResourceId()
            )
            // A new oval drawable is built on each call and replaces the view's current
            // background. useCustomColor is handed to the category to pick the fill.
            imageView.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(category.getIconColor(useCustomColor))
            }
        }



        @JvmStatic
        fun createHandle(restoredState: Bundle?, defaultState: Bundle?): SavedStateHandle {
            // With no restored state, the defaults are copied key by key into a new map, or an
            // empty handle is made when there are none. Defaults are ignored whenever a restored
            // state exists.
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
            // Restored state holds two parallel lists under "keys" and "values". A missing list or
            // a size mismatch makes check throw IllegalStateException.
            val keys: ArrayList<*>? = restoredState.getParcelableArrayList<Parcelable>("keys")
            val values: ArrayList<*>? = restoredState.getParcelableArrayList<Parcelable>("values")
            check(keys != null && values != null && keys.size == values.size) {
                "Invalid bundle passed as restored state"
            }
            val state = LinkedHashMap<String, Any?>()
            for (i in 0 until keys.size) {
                // Each key must be a String or the cast throws. LinkedHashMap keeps the saved
                // order, and a repeated key keeps its later value.
                state[keys[i] as String] = values[i]
            }
            return SavedStateHandle(state)
        }

        @JvmStatic
        fun monthRange(day: Int, date: Date): Pair<Long, Long> {
            // Finds the period that starts on the given day of a month and contains date, using
            // the default calendar. For day 10, 5 March falls before the 10th, so the start moves
            // back to 10 February and the end is 9 March 23:59:59.999. For 15 March the period is
            // 10 March to 9 April.
            val mCalendar: Calendar = Calendar.getInstance()
            mCalendar.time = date
            if (mCalendar.get(Calendar.DAY_OF_MONTH) >= day) {
                mCalendar.set(Calendar.MONTH, mCalendar.get(Calendar.MONTH))
            } else {
                // From January this sets month -1, which the lenient calendar rolls into December
                // of the previous year.
                mCalendar.set(Calendar.MONTH, mCalendar.get(Calendar.MONTH) - 1)
            }
            mCalendar.set(Calendar.DAY_OF_MONTH, day)
            mCalendar.set(Calendar.HOUR_OF_DAY, 0)
            mCalendar.set(Calendar.MINUTE, 0)
            mCalendar.set(Calendar.SECOND, 0)
            mCalendar.set(Calendar.MILLISECOND, 0)
            val start = mCalendar.getTimeInMillis()
            mCalendar.set(Calendar.MONTH, mCalendar.get(Calendar.MONTH) + 1)
            // For day 1 this sets day 0, which rolls back to the month's last day. The period is
            // then the whole calendar month, e.g. 1 to 29 February in a leap year.
            mCalendar.set(Calendar.DAY_OF_MONTH, day - 1)
            mCalendar.set(Calendar.HOUR_OF_DAY, 23)
            mCalendar.set(Calendar.MINUTE, 59)
            mCalendar.set(Calendar.SECOND, 59)
            mCalendar.set(Calendar.MILLISECOND, 999)
            return Pair(start, mCalendar.getTimeInMillis())
        }

        /**
         * From the start of the first date's day to the end of the second date's day, in
         * milliseconds.
         */
        @JvmStatic
        fun toTimeRange(start: Date, end: Date): Pair<Long, Long> {
            val calendar = Calendar.getInstance()
            calendar.time = start
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            val from = calendar.timeInMillis
            calendar.time = end
            calendar.set(Calendar.HOUR_OF_DAY, 23)
            calendar.set(Calendar.MINUTE, 59)
            calendar.set(Calendar.SECOND, 59)
            calendar.set(Calendar.MILLISECOND, 999)
            return Pair(from, calendar.timeInMillis)
        }

        @JvmStatic
        fun periodRange(helpers: AppHelpers, date: Date): Pair<Long, Long> {
            // The start day is read from CategoryStore on every call, so results follow that
            // stored setting.
            val day = CategoryStore.getFirstDayOfMonth()
            return monthRange(day, date)
        }

        /** Interstitials loaded ahead, by placement; each is shown once. */
        private val interstitialAds = HashMap<String, InterstitialAd>()

        /**
         * Loads an interstitial for the placement, to be shown later by [showInterstitialAd].
         */
        @JvmStatic
        fun loadInterstitialAd(activity: Activity, placement: String, adUnitId: String) {
            // Only a successful load stores the ad. A failed load leaves the map as it was, and a
            // later success for the same placement replaces the earlier ad.
            InterstitialAd.load(activity, adUnitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAds[placement] = ad
                }
            })
        }

        /**
         * Shows the interstitial loaded for the placement; done gets true once it is dismissed, and
         * false when none was loaded or it failed to show.
         */
        @JvmStatic
        fun showInterstitialAd(activity: Activity, placement: String, done: (Boolean) -> Unit) {
            // The ad is removed before it is shown, so it can never be shown twice, even if
            // showing fails.
            val ad = interstitialAds.remove(placement)
            if (ad == null) {
                done(false)
                return
            }
            ad.fullScreenContentCallback = object : FullScreenAdBase(activity, placement) {
                override fun onAdDismissedFullScreenContent() {
                    done(true)
                }

                override fun onAdFailedToShowFullScreenContent(error: AdError) {
                    // Runs the base class's failure handling before done reports false.
                    super.onAdFailedToShowFullScreenContent(error)
                    done(false)
                }
            }
            ad.show(activity)
        }

        /** The bill passed in the intent's "item" extra, or null. */
        @JvmStatic
        fun getItemExtra(intent: Intent): Bill? = intent.getParcelableExtra("item")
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
     * Always false. setEnabled below stores nothing, so this value never changes.
     */
    fun isEnabled(): Boolean {
        return false
    }

    fun setAllCaps(allCaps: Boolean) {}

    fun setEnabled(enabled: Boolean) {}


    fun wrapTransformationMethod(method: TransformationMethod?): TransformationMethod? {
        return method
    }

    /**
     * Each call allocates a new bitmap. put recycles the bitmap it receives, so that bitmap must
     * not be drawn or read afterwards.
     */
    fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap =
        Bitmap.createBitmap(width, height, config)

    fun put(bitmap: Bitmap) {
        bitmap.recycle()
    }

    fun mapOffset(offset: Int): Int {
        return offset
    }

    fun cancel() {}



    /**
     * Always returns null, whatever key or fallback is given.
     */
    fun resolve(key: String?, fallback: String?): String? {
        return null
    }

    override fun onActivityResult(result: ActivityResult) {
        // The editor hands a saved bill back with RESULT_CANCELED, so the item is posted only for
        // that result code and only when the intent carries one.
        if (result.resultCode == Activity.RESULT_CANCELED) {
            val data: Intent? = result.data
            if (data != null) {
                val item = getItemExtra(data)
                if (item != null) {
                    Analytics.shared.post("SaveDailyItemNotification", mapOf("item" to item))
                }
            }
        }
    }

    /**
     * Writes nothing to the digest, so it adds no bytes to any key.
     */
    fun update(keyBytes: ByteArray, value: Any?, digest: MessageDigest) {}

    fun getDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap =
        Bitmap.createBitmap(width, height, config)

    /**
     * Identity curve: the output fraction equals the input.
     */
    fun transform(fraction: Float): Float {
        return fraction
    }

    fun trimMemory(level: Int) {}



    /**
     * No two slots are ever reported as compatible.
     */
    fun areCompatible(slotId: Any?, reusableSlotId: Any?): Boolean {
        return false
    }

    fun clearMemory() {}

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
                        // With startDay 1 or less, monthRange with day 1 supplies the whole
                        // calendar month.
                        val date = format.parse("$year-$month-01 00:00:00:000")!!
                        val range = monthRange(1, date)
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
