package com.torrenix;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.base.AppStateObserver;

import app.actions.DarkModeRunnable;
import app.ad.SplashAdLoader;
import app.ads.BaseApplication;
import app.bill.CategoryStore;

/**
 * The app: sets the default remote settings, follows the app's comings and goings and keeps the
 * app-open ad.
 */
public final class MyApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // Dots become underscores, so the package com.torrenix gives keys like
        // "com_torrenix_foreground_ad_id".
        String prefix = getPackageName().replace(".", "_");
        registry.put(prefix + "_foreground_ad_id", "app-open");
        // 30 * 60 * 1000 = 1,800,000 ms, half an hour; the L makes it a Long like the other
        // numeric defaults.
        registry.put(prefix + "_foreground_ad_interval_millis", 30 * 60 * 1000L);
        registry.put(prefix + "_forbidden_uuid_list", "");
        // 24 * 3600 = 86,400 seconds, one day.
        registry.put("vip_check_interval_inSeconds", 24 * 3600L);
        // An interstitial follows every Nth new bill (the "记账完成" placement).
        registry.put("account_finish_ad_interval", 3L);
        registry.put("account_finish_inter_ad_id_v2", "account-finish-interstitial");
        // Video native ads in the home list offer the "mute this ad" menu.
        registry.put("home_ad_can_show_more", 1L);
        registry.put("category_setting_native_ad_id", "category-setting-native");
        // The startup prompts: the rating every Nth launch, a new app to move to (none), the
        // VIP guide (days between, most times, days after the first bill); "More apps".
        registry.put(prefix + "_commentInterval", 5L);
        registry.put("newAppPackageName", "");
        registry.put("vip_guide_show_interval", 3L);
        registry.put("vip_guide_max_show_count", 3L);
        registry.put("vip_guide_min_interval", 3L);
        registry.put("dev_home", "https://play.google.com/store/apps");
        // The dark mode chosen in the drawer applies from the start.
        new DarkModeRunnable(Integer.parseInt(CategoryStore.getMainPrefs().getString("dark_theme_mode", "0"))).run();
        // Assigned before the observers are registered, so it is in place before any lifecycle
        // callback arrives.
        AppStateObserver.appOpenManager = new SplashAdLoader(this);
        // The process lifecycle tells foreground from background; the activity callbacks below
        // tell which activity is showing.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(AppStateObserver.instance);
        registerActivityLifecycleCallbacks(AppStateObserver.instance);
    }
}
