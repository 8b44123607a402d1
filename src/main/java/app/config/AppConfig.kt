package app.config

import android.accounts.AccountManager
import android.content.Context
import com.torrenix.ui.backup.BackupActivity
import j1.d_2
import le.Gson
import app.ads.BaseApplication
import pc.o_2
import pc.q_2
import app.reflect.TypeToken

class AppConfig private constructor(
  val context: Context,
  val prefsName: String
) : q_2 {

  /**
   * Only this constructor sets verifyUrlKey; the BackupActivity one leaves it null for
   * loadVerifyUrl.
   */
  constructor(context: Context) : this(context, "dev_home") {
    verifyUrlKey = "url4Verify"
  }

  constructor(activity: BackupActivity, prefsName: String) : this(context = activity, prefsName = prefsName) {
    AccountManager.get(activity)
  }

  companion object {

    fun lookupConfig(key: String): String {
      // Default value first, replaced by the live value when that lookup succeeds.
      var value: Any? = BaseApplication.configDefaults[key]
      try {
        value = je.c_2.a().c(key)
      } catch (t: Throwable) {
        t.printStackTrace()
      }
      // Throws when neither the live lookup nor the defaults yield a String for this key.
      return value as String
    }
  }

  // Only set by the Context constructor.
  var verifyUrlKey: String? = null

  /**
   * Dots in the package name become underscores, so "a.b" gives "a_b_foreground_ad_id".
   */
  fun foregroundAdIdKey(): String = context.packageName.replace(".", "_") + "_foreground_ad_id"

  fun foregroundAdIntervalKey(): String =
    context.packageName.replace(".", "_") + "_foreground_ad_interval_millis"

  fun forbiddenUuidKey(): String = context.packageName.replace(".", "_") + "_forbidden_uuid_list"

  fun getForbiddenUuids(): ArrayList<String> {
    val json = lookupConfig(forbiddenUuidKey())
    val list = ArrayList<String>()
    // An empty string means no list; a non-empty value must be a JSON array of strings.
    if (json.isNotEmpty()) {
      list.addAll(
        Gson().fromJson(
          json,
          object : TypeToken<MutableList<String>>() {}.type
        )
      )
    }
    // Always a new list, so callers may change it without touching the config.
    return list
  }

  fun loadVerifyUrl(): String {
    return q9.a_2.b(context, verifyUrlKey, prefsName)
  }

  /**
   * The same handler object is set as both a and n on the request.
   */
  override fun h(request: o_2) {
    val handler = d_2(this)
    request.a = handler
    request.n = handler
  }
}
