/*
 * Derives config keys from the app's package name and reads their values, preferring the remote
 * config value over the registry default; getForbiddenUuids parses one such value as a JSON string
 * array.
 */
package app.config

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.ads.BaseApplication

class AppConfig private constructor(
  val context: Context,
  val prefsName: String
) {

  constructor(context: Context) : this(context, "dev_home")

  companion object {

    fun lookupConfig(key: String): String {
      // Default value first, replaced by the live value when that lookup succeeds.
      var value: Any? = BaseApplication.registry[key]
      try {
        value = RemoteConfig.getInstance().getValue(key)
      } catch (t: Throwable) {
        t.printStackTrace()
      }
      return value as String
    }
  }

  /**
   * For package a.b.c this gives a_b_c_foreground_ad_id; the other key methods build their keys on
   * the same prefix.
   */
  fun foregroundAdIdKey(): String = context.packageName.replace(".", "_") + "_foreground_ad_id"

  fun foregroundAdIntervalKey(): String =
    context.packageName.replace(".", "_") + "_foreground_ad_interval_millis"

  fun forbiddenUuidKey(): String = context.packageName.replace(".", "_") + "_forbidden_uuid_list"

  fun getForbiddenUuids(): ArrayList<String> {
    val json = lookupConfig(forbiddenUuidKey())
    val list = ArrayList<String>()
    // An empty value yields an empty list without calling Gson.
    if (json.isNotEmpty()) {
      list.addAll(
        Gson().fromJson(
          json,
          object : TypeToken<MutableList<String>>() {}.type
        )
      )
    }
    return list
  }
}
