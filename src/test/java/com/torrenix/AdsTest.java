/*
 * These Robolectric tests check when ad views appear and disappear on the home list, the category
 * screen and the app-open path, and they check AdTrackUtils.isAdAllowed and the interstitial
 * pending flag against values in the "common_setting" preferences and BaseApplication.registry.
 * Conditions that depend on loading are polled with Bills.await rather than checked once, and
 * timed work is pushed along by idling the main looper. The helper adRow finds the list's ad row,
 * findList finds the ListView inside the mute popup so its first reason can be clicked, and
 * suspicious writes the record that isAdAllowed reads.
 */
package com.torrenix;

import static app.dbwork.Bills.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.startup.InitializationProvider;

import app.ad.AdTrackUtils;
import app.ad.SplashAdLoader;
import app.ads.BaseApplication;
import app.bill.CategoryStore;
import app.dbwork.Bills;
import com.base.AppStateObserver;
import com.google.android.ads.nativetemplates.TemplateView;
import com.hg.moneymanager.budgetapp.R;
import com.torrenix.ui.category.CategorySettingActivity;
import com.torrenix.ui.daily.DailyFragment;
import com.torrenix.ui.daily.DailyInputActivity;
import events.Analytics;
import java.util.Calendar;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Ads for an unpaid user: the home list's and the category screen's native ads and their "mute
 * this ad" menus, the app-open ad on return, and the rules on who may see ads and when the interstitial loads.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The database and the static background flag both outlive a single test, so each test starts
     * with an empty database and the app counted as in the foreground.
     */
    @Before
    public void fresh() {
        Bills.freshDatabase();
        AppStateObserver.inBackground = false;
    }

    @Test
    public void homeListShowsAdRowThatMutingRemoves() throws Exception {
        Bills.write("food", "-30", System.currentTimeMillis(), "lunch");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        DailyFragment daily = (DailyFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.main_container);
        // Both conditions are awaited together, so the list is known to hold the bill before
        // muting, and the later check that "lunch" survives is a real comparison.
        await(() -> adRow(daily) != null && DailyListTest.listTexts(daily).contains("lunch"));

        adRow(daily).findViewById(R.id.ad_more_btn).performClick();
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView reasons = findList(popup.getContentView());
        // Clicks the first mute reason, at position 0 with id 0, which is enough to mute the ad.
        reasons.performItemClick(reasons.getChildAt(0), 0, 0);
        await(() -> adRow(daily) == null);
        // The view model's ad object is cleared as well, so a rebuilt list has no ad to show
        // again.
        assertNull(daily.dailyViewModel.adObject);
        assertTrue(DailyListTest.listTexts(daily).contains("lunch"));
        controller.destroy();
    }

    @Test
    public void categoryScreenShowsAdThatMutingHides() {
        CategorySettingActivity activity = Robolectric.buildActivity(CategorySettingActivity.class).setup().visible().get();
        // Runs the posted work that loads and binds the ad, so the visibility checks below see its
        // final state without polling.
        ShadowLooper.idleMainLooper();
        View adView = activity.findViewById(R.id.category_setting_native_ad_view);
        View more = adView.findViewById(R.id.ad_more_btn);
        assertEquals(View.VISIBLE, adView.getVisibility());
        assertEquals("the loaded ad offers muting", View.VISIBLE, more.getVisibility());

        more.performClick();
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView reasons = findList(popup.getContentView());
        reasons.performItemClick(reasons.getChildAt(0), 0, 0);
        // Muting hides both the ad view and the separator line_sp below it.
        assertEquals(View.GONE, adView.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.line_sp).getVisibility());
    }

    @Test
    public void purchaseTakesTheAdAway() throws Exception {
        Bills.write("food", "-30", System.currentTimeMillis(), "lunch");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        DailyFragment daily = (DailyFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.main_container);
        await(() -> adRow(daily) != null);
        // commit() writes synchronously, so the flag is stored before the payment event is posted
        // and handled.
        RuntimeEnvironment.getApplication().getSharedPreferences("common_setting", Context.MODE_PRIVATE).edit().putBoolean("isVip", true).commit();
        Analytics.shared.post("PAYNOTIFICATION", Map.of("paySuccess", true));
        ShadowLooper.idleMainLooper();
        // After the payment event, the view model's state is cleared, and reload() then rebuilds
        // the list without an ad row.
        assertNull(daily.dailyViewModel.stateLiveData.getValue());
        daily.reload();
        await(() -> adRow(daily) == null && DailyListTest.listTexts(daily).contains("lunch"));
        // Idles two more seconds so any delayed work runs before the final check, which must still
        // find no ad row.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(adRow(daily));
        controller.destroy();
    }

    @Test
    public void appOpenAdShowsOnReturn() throws Exception {
        // Android creates the startup provider of lifecycle-process at the start; Robolectric
        // leaves that to the test.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.hg.moneymanager.budgetapp.androidx-startup");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        SplashAdLoader loader = AppStateObserver.getAppOpenManager();
        await(() -> loader.splashAd != null);
        // Stopping the only activity sends the process to the background. The one-second idles
        // give delayed lifecycle dispatch time to run before and after the return.
        controller.pause().stop();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        controller.start().resume();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // A positive expiry time shows the ad was shown, and splashAd is cleared once it has been
        // used.
        assertTrue("the ad was shown", loader.adExpireTime > 0);
        assertNull("a shown ad is used up", loader.splashAd);
        controller.destroy();
    }

    @Test
    public void vipUserGetsNoAds() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The flag is set before any activity is built, so every ad path below starts out as a
        // paid user.
        context.getSharedPreferences("common_setting", Context.MODE_PRIVATE).edit().putBoolean("isVip", true).commit();
        Bills.write("food", "-30", System.currentTimeMillis(), "lunch");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        DailyFragment daily = (DailyFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.main_container);
        await(() -> DailyListTest.listTexts(daily).contains("lunch"));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(adRow(daily));
        assertFalse(daily.dailyViewModel.loading);
        assertNull(AppStateObserver.getAppOpenManager().splashAd);
        assertFalse(AppStateObserver.getAppOpenManager().isLoadingAd);
        // With NewTimes at 2, the next bill is the third, (2 + 1) % 3 == 0, which marks the
        // interstitial pending for an unpaid user. So a false flag here comes only from the paid
        // check.
        CategoryStore.getMainPrefs().edit().putInt("NewTimes", 2).commit();
        assertFalse(Robolectric.buildActivity(DailyInputActivity.class).setup().get().interstitialPending);
        // The button is looked up before idling and checked after, so a view shown by late ad
        // binding would still fail the assertion.
        View categoryAdMore = Robolectric.buildActivity(CategorySettingActivity.class).setup().get().findViewById(R.id.ad_more_btn);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, categoryAdMore.getVisibility());
        controller.destroy();
    }

    @Test
    public void suspiciousUserIsHeldBackForTheRestOfTheGmt8Day() {
        Context context = RuntimeEnvironment.getApplication();
        // Getting a Calendar in GMT+8 and zeroing the time fields gives the start of the current
        // day in GMT+8, as epoch milliseconds.
        Calendar midnight = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        long start = midnight.getTimeInMillis();
        // No SUSPICIOUS_USER record exists yet, so ads are allowed.
        assertTrue(AdTrackUtils.isAdAllowed(context));
        // Each call replaces the stored record. A forbidden mark one second after midnight falls
        // within today, so ads are blocked. The same time without the mark allows them.
        assertFalse(AdTrackUtils.isAdAllowed(suspicious(context, start + 1000, true)));
        assertTrue(AdTrackUtils.isAdAllowed(suspicious(context, start + 1000, false)));
        // The same forbidden mark one second before that midnight belongs to the previous GMT+8
        // day, so it no longer blocks ads.
        assertTrue("yesterday in GMT+8 is over", AdTrackUtils.isAdAllowed(suspicious(context, start - 1000, true)));
    }

    @Test
    public void forbiddenIdsGetNoAds() {
        Context context = RuntimeEnvironment.getApplication();
        // The key is the package name with dots replaced by underscores, plus a suffix. For
        // example, package "a.b" gives "a_b_forbidden_uuid_list". The value is a JSON array of
        // ids.
        BaseApplication.registry.put(context.getPackageName().replace(".", "_") + "_forbidden_uuid_list", "[\"u1\",\"u2\"]");
        context.getSharedPreferences("common_setting", Context.MODE_PRIVATE).edit().putString("user_uuid", "u2").commit();
        // "u2" is in the list, so ads are blocked. "u3" is not, so ads are allowed again.
        assertFalse(AdTrackUtils.isAdAllowed(context));
        context.getSharedPreferences("common_setting", Context.MODE_PRIVATE).edit().putString("user_uuid", "u3").commit();
        assertTrue(AdTrackUtils.isAdAllowed(context));
    }

    @Test
    public void interstitialLoadsOnEveryNthNewBill() {
        // The default interval is 3: the bill after two counted ones is the third.
        for (int done : new int[] {1, 2, 5}) {
            // A new activity is built for each count, and its flag is read right after setup
            // without saving a bill. Counts 1, 2 and 5 give (1+1)%3=2, false; (2+1)%3=0, true;
            // (5+1)%3=0, true.
            CategoryStore.getMainPrefs().edit().putInt("NewTimes", done).commit();
            DailyInputActivity input = Robolectric.buildActivity(DailyInputActivity.class).setup().get();
            assertEquals("after " + done + " bills", (done + 1) % 3 == 0, input.interstitialPending);
        }
        // A remote interval of zero loads none.
        BaseApplication.registry.put("account_finish_ad_interval", 0L);
        // NewTimes is still 5 from the loop, which would give true at the default interval. So
        // false here comes only from the interval of zero.
        assertFalse(Robolectric.buildActivity(DailyInputActivity.class).setup().get().interstitialPending);
    }

    /**
     * Writes {"track_time":t,"forbidden":b} under SUSPICIOUS_USER, replacing any earlier record.
     * It returns the same context so it can be passed straight into isAdAllowed.
     */
    static Context suspicious(Context context, long trackTime, boolean forbidden) {
        context.getSharedPreferences("common_setting", Context.MODE_PRIVATE).edit()
                .putString("SUSPICIOUS_USER", "{\"track_time\":" + trackTime + ",\"forbidden\":" + forbidden + "}").commit();
        return context;
    }

    /** The list's ad row (its native template view), or null. */
    static View adRow(DailyFragment daily) {
        // RecyclerView binds only the rows that fit its height, and only bound children are
        // searched. The tall 8000-pixel layout binds most of the list, but a row beyond that
        // height is missed.
        DailyListTest.layout(daily.binding.dailyList, 8000);
        ViewGroup list = daily.binding.dailyList;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row is searched for item_ad_view. The instanceof check rejects both null and
            // any view with that id that is not a template view.
            View row = list.getChildAt(i).findViewById(R.id.item_ad_view);
            if (row instanceof TemplateView) return row;
        }
        return null;
    }

    /**
     * Searches depth first in child order and returns the first ListView found, or null if the
     * tree has none.
     */
    static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
