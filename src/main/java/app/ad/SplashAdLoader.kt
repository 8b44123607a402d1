package app.ad

import android.app.Application
import android.os.Bundle
import android.util.Log
import app.ads.BaseApplication
import app.config.AppConfig
import app.splash.SplashAdListener
import app.task2.AdParams
import openad.SplashAd
import store.ConfigStore
import debug.DebugFlags
import request.AdRequest

class SplashAdLoader(myApplication: Application) {
    private val screenSwitchTag = "前后台切换_普通全屏"

    val application = myApplication

    var splashAd: SplashAd? = null

    //广告是否正在加载
    private var isLoadingAd = false
    private var isDisabled = false

    //广告过期时间
    private var adExpireTime = 0L

    private val adConfig: AppConfig = AppConfig(myApplication)
    private val splashTimeout: Long



    init {
        val id = adConfig.splashTimeoutKey()
        var splashTime: Any? = BaseApplication.registry.get(id)
        try {
            // The config store value overrides the registry value; if it throws, the registry
            // value is kept.
            splashTime = ConfigStore.getInstance().getValue(id)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // Throws if neither source yields a Long.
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
        // Any value other than Long.MAX_VALUE, including the initial 0, counts as allowing a load.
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
        val adParams = AdParams(16)
        val bundle = Bundle()
        bundle.putString("max_ad_content_rating", "T")
        adParams.addExtras(bundle)
        val adRequest = AdRequest(adParams)
        // Set before load so repeated calls during the request return early.
        isLoadingAd = true
        SplashAd.load(
            application,
            AppConfig.lookupConfig(adConfig.foregroundAdIdKey()),
            adRequest,
            SplashAdListener(1, this)
        )
    }

    var isForeground = false


}
