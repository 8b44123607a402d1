package tracking

import android.content.Context
import com.google.gson.Gson

/**
 * Kind 1 judges a day's ad clicks: from [MAX_CLICKS] on the user is marked suspicious for that
 * day ("SUSPICIOUS_USER" in "common_setting"), which stops ads until the day ends.
 */
class TrackCallback(private val kind: Int, private val context: Context) : (Int) -> Unit {

    override fun invoke(clicks: Int) {
        // The fifth click of a day marks the user, as does every later one; other kinds do
        // nothing.
        if (kind == 1 && clicks >= MAX_CLICKS) {
            // Each later click that day rewrites the verdict with a newer time.
            val verdict = mapOf("track_time" to System.currentTimeMillis(), "forbidden" to true)
            context.getSharedPreferences("common_setting", Context.MODE_PRIVATE).edit()
                .putString("SUSPICIOUS_USER", Gson().toJson(verdict)).apply()
        }
    }

    companion object {
        const val MAX_CLICKS = 5
    }
}
