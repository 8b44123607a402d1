/*
 * Holds the state for loading one app-open ad: the cached splashAd, the isLoadingAd flag and an
 * expiry time. splashTimeout is read when the object is built. loadSplashAd returns early if an ad
 * is already cached, if no ad unit is configured, if AdTrackUtils.isAdAllowed refuses, or if the
 * expiry or loading check fails. Otherwise it builds a request and starts AppOpenAd.load, with
 * SplashAdListener(1, this) as the callback.
 */
package app.ad

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import app.ads.BaseApplication
import app.config.AppConfig
import app.splash.SplashAdListener
import app.config.RemoteConfig
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import debug.DebugFlags

class SplashAdLoader(myApplication: Application) {
    @JvmField
    val screenSwitchTag = "前后台切换_普通全屏"

    @JvmField
    val application = myApplication

    @JvmField
    val context: Context = myApplication

    @JvmField
    var splashAd: AppOpenAd? = null

    //广告是否正在加载
    @JvmField
    var isLoadingAd = false
    @JvmField
    var isDisabled = false

    //广告过期时间
    @JvmField
    var adExpireTime = 0L

    @JvmField
    var lastShownTime = 0L

    private val adConfig: AppConfig = AppConfig(myApplication)
    @JvmField
    val splashTimeout: Long



    init {
        val id = adConfig.foregroundAdIntervalKey()
        // The registry value is kept only if reading the remote config throws.
        var splashTime: Any? = BaseApplication.registry.get(id)
        try {
            splashTime = RemoteConfig.getInstance().getValue(id)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // The value must be a Long, or the constructor fails with ClassCastException.
        splashTimeout = (splashTime as Long)
    }

    fun loadSplashAd() {
        if (splashAd != null) {
            if (DebugFlags.enabled) {
                Log.d("app", "开屏广告已经加载好了")
            }
            return
        }

        if (AppConfig.lookupConfig(adConfig.foregroundAdIdKey())
                .isEmpty() || !AdTrackUtils.isAdAllowed(application)
        ){
            if (DebugFlags.enabled) {
                Log.d("app", "不允许加载广告")
            }
            return
        }
        // Any value other than Long.MAX_VALUE counts as expired, so the default 0 allows a load
        // and MAX_VALUE blocks it.
        val isExpired = (adExpireTime != java.lang.Long.MAX_VALUE)

        //广告未过期并且没有正在加载 才允许请求广告
        if (!(isExpired && !isLoadingAd)) {
            val msg = "不允许加载广告,广告正在加载中:${isLoadingAd},$isExpired"
            if (DebugFlags.enabled) {
                Log.d("app", msg)
            }
            return
        }

        if (DebugFlags.enabled) {
            Log.d("app", "允许加载广告")
        }
        val adParams = AdRequest.Builder()
        val bundle = Bundle()
        // Passes AdMob the maximum ad content rating "T" through the adapter's network extras.
        bundle.putString("max_ad_content_rating", "T")
        adParams.addNetworkExtrasBundle(AdMobAdapter::class.java, bundle)
        val adRequest = adParams.build()
        // The flag is set before the load starts, so a second call made meanwhile stops at the
        // check above. Nothing in this class resets it.
        isLoadingAd = true
        AppOpenAd.load(
            application,
            AppConfig.lookupConfig(adConfig.foregroundAdIdKey()),
            adRequest,
            SplashAdListener(1, this)
        )
    }

    @JvmField
    var isForeground = false


}
