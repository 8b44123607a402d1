/*
 * Drives MainActivity under Robolectric and checks what its drawer items, bottom bar and startup
 * prompts lead to. Each test builds the activity with start(), acts through click() or a direct
 * view click, then reads the started intent or a fragment found by tag. The preferences file
 * common_setting holds the VIP flag, the launch counter and the rated flag that the prompts read,
 * so a test writes it before start() to choose its case. Remote values are put into
 * BaseApplication.registry before start(), so the launch that follows sees them.
 */
package com.torrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;

import app.ads.BaseApplication;
import app.bill.Bill;
import app.bill.CategoryStore;
import app.bill.Target;
import app.dbwork.Bills;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.navigation.NavigationView;
import com.hg.moneymanager.budgetapp.R;
import com.torrenix.ui.setting.SettingsActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The drawer's items and the startup prompts, from the start of MainActivity: screens open by the
 * navigation graph, intents that leave the app are started, dark mode is for VIP users and stays,
 * the rating comes every commentInterval launches, the update when remote config names a new app.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    /**
     * The preferences file the activity reads. Tests write it with commit(), so each value is
     * stored before the next start() or click reads it.
     */
    SharedPreferences common;

    @Before
    public void setUp() {
        // Resets the bill database through the shared helper before every test, so bills written
        // by one test are not seen by another.
        Bills.freshDatabase();
        common = RuntimeEnvironment.getApplication().getSharedPreferences("common_setting", 0);
    }

    /**
     * Creates, starts, resumes and shows a new MainActivity. It then runs the main looper's
     * pending tasks, so dialogs and other work posted during startup exist before the caller
     * checks for them.
     */
    static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /**
     * Selects a drawer item and runs posted work. It returns the next activity intent recorded on
     * the application, or null if none was started. Each call removes that intent from the queue.
     */
    static Intent click(MainActivity main, int item) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        // performIdentifierAction goes through the menu's selection callback, which is the path a
        // tap takes, without opening the drawer.
        nav.getMenu().performIdentifierAction(item, 0);
        ShadowLooper.idleMainLooper();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void drawerItemsOpenTheirScreensAndShare() throws Exception {
        MainActivity main = start();
        assertEquals("com.torrenix.ui.chart.v2.ChartActivity", click(main, R.id.nav_chart).getComponent().getClassName());
        // Polls until the app bar view model's cache is filled before opening settings, whose
        // intent is then required to carry a budget extra.
        Bills.await(() -> !main.getAppBarViewModel().cache.isEmpty());
        Intent setting = click(main, R.id.nav_setting);
        assertEquals("com.torrenix.ui.setting.SettingsActivity", setting.getComponent().getClassName());
        assertNotNull(setting.getSerializableExtra("budget"));
        // The settings screen's budget row opens the budget screen with the period's budget.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, setting).setup().get();
        settings.findViewById(R.id.settings_budget).performClick();
        Intent budget = shadowOf(settings).getNextStartedActivity();
        assertEquals("com.torrenix.BudgetSettingActivity", budget.getComponent().getClassName());
        // Only the target month is compared, so the check is that the budget screen gets the same
        // period, not the same object.
        assertEquals(((Target) setting.getSerializableExtra("budget")).targetMonth, ((Target) budget.getSerializableExtra("budget")).targetMonth);
        Intent vip = click(main, R.id.nav_left_vip);
        assertEquals("com.base.iap.subscribe.SubscribeIntroduceActivity", vip.getComponent().getClassName());
        // The source extra tells the subscription screen which entry opened it. The drawer item
        // sends left_menu and the VIP badge below sends vip_flag.
        assertEquals("left_menu", vip.getStringExtra("source"));
        main.findViewById(R.id.vip_flag).performClick();
        assertEquals("vip_flag", shadowOf(main).getNextStartedActivity().getStringExtra("source"));
        // The bottom bar's Search installs its module (installed here) and opens it.
        ((BottomAppBar) main.findViewById(R.id.bottom_app_bar)).getMenu().performIdentifierAction(R.id.nav_open_search, 0);
        // Search is checked by its implicit action rather than by a class name.
        assertEquals("com.torrenix.intent.action.search", shadowOf(main).getNextStartedActivity().getAction());
        Intent share = click(main, R.id.nav_share);
        // Share wraps a text intent in a chooser. The store link that gets shared is in the
        // wrapped intent's EXTRA_TEXT.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.hg.moneymanager.budgetapp",
                ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void darkModeIsForVipAndStaysAfterRestart() {
        MainActivity main = start();
        // For a user who is not VIP, the item opens the subscription screen with source dark_mode,
        // and no picker fragment is added.
        Intent subscribe = click(main, R.id.nav_left_dark_mode);
        assertEquals("android.intent.action.subscribe.introduce", subscribe.getAction());
        assertEquals("dark_mode", subscribe.getStringExtra("source"));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("dark_mode"));

        // Marks the user as VIP. The second click of the same item then shows the picker instead.
        common.edit().putBoolean("isVip", true).commit();
        click(main, R.id.nav_left_dark_mode);
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dark_mode");
        ListView options = ((AlertDialog) dialog.getDialog()).getListView();
        // The picker offers three choices. Position 1 is the one that, per the next asserts,
        // stores "1" as dark_theme_mode and applies MODE_NIGHT_YES.
        assertEquals(3, options.getCount());
        options.performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        assertEquals("1", CategoryStore.getMainPrefs().getString("dark_theme_mode", null));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // Clears the night mode and reruns the application's onCreate, as a restart would. The
        // mode comes back as YES from the stored preference.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void ratingComesOnEveryFifthLaunchUntilRated() {
        // Starting from 3, each start() adds one. The first launch makes the counter 4 and shows
        // no prompt, and the second makes it 5 and shows the grade dialog.
        common.edit().putInt("LaunchTimes", 3).commit();
        assertNull(start().getSupportFragmentManager().findFragmentByTag("grade"));
        MainActivity fifth = start();
        assertEquals(5, common.getInt("LaunchTimes", 0));
        DialogFragment grade = (DialogFragment) fifth.getSupportFragmentManager().findFragmentByTag("grade");
        // Tapping like opens this package's store page and records HasGrade as true.
        grade.requireView().findViewById(R.id.grade_like).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("market://details?id=com.hg.moneymanager.budgetapp",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        assertTrue(common.getBoolean("HasGrade", false));

        // From 9 the next launch is the tenth, which is a prompt launch, but HasGrade now keeps
        // the dialog away.
        common.edit().putInt("LaunchTimes", 9).commit();
        assertNull(start().getSupportFragmentManager().findFragmentByTag("grade"));
    }

    @Test
    public void vipGuideComesToAnUnpaidUserDaysAfterTheFirstBill() throws Exception {
        // A single expense whose last-modified time is four days back (4 × 24 × 3,600,000 ms), so
        // the first bill is old enough for the guide.
        Bill bill = new Bill();
        bill.setCategory(Bills.category("food"));
        bill.setAmount("-3");
        bill.setLastModifyTimeInMillis(System.currentTimeMillis() - 4 * 24 * 3600_000L);
        Bills.save(bill);
        // A remote rating interval of zero never asks for a rating, and the guide still comes.
        BaseApplication.registry.put("com_hg_moneymanager_budgetapp_commentInterval", 0L);
        start();
        // The guide is the first activity started on this launch.
        Intent guide = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("android.intent.action.subscribe.introduce", guide.getAction());
        assertEquals("vip_guide_1", guide.getStringExtra("source"));
        // A second launch starts nothing, so the guide is shown once.
        start();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void updateComesWhenRemoteConfigNamesANewApp() {
        start();
        // With no new package name in remote config, no dialog appears.
        assertNull(ShadowDialog.getLatestDialog());
        // Naming another package makes the next launch show a dialog whose positive button opens
        // that package's store page.
        BaseApplication.registry.put("newAppPackageName", "com.example.next");
        start();
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("market://details?id=com.example.next",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }
}
