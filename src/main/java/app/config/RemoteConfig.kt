package app.config

import app.ads.BaseApplication

/**
 * The app's remote settings. Firebase Remote Config can't be had here, so every key answers with
 * the app's own default from [BaseApplication.registry]; a key with no default throws.
 */
class RemoteConfig private constructor() {

    /**
     * A missing key throws rather than giving an empty default, so every key that is read needs a
     * registry entry.
     */
    fun getValue(key: String): Any =
        BaseApplication.registry[key] ?: throw IllegalArgumentException("No value for $key")

    companion object {
        private val instance = RemoteConfig()

        @JvmStatic
        fun getInstance(): RemoteConfig = instance
    }
}
