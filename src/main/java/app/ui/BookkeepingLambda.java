/*
 * Turns one Kotlin one-argument function into several unrelated callbacks. An int tag chosen at
 * construction picks the branch in invoke, and four untyped slots are cast to whatever that branch
 * needs. The purchase branch takes a Boolean and either acknowledges the token through the static
 * billing client or hands the callback and map to a queued task. The menu branch runs the tapped
 * item's action against a drawer, a NavController and the hosting activity, then maps the item id
 * to an analytics key. Every remaining tag builds a LazyColumn of bills grouped under per-day
 * headers.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import app.actions.DialogClickListener;
import app.actions.MainActionTask;
import app.ads.LifecycleDispatcher;
import app.ads.TaskQueues;
import app.ads.BaseApplication;
import app.bill.Bill;
import app.bill.CategoryStore;
import app.bill.MonthlySummary;
import app.bill.Target;
import app.bookkeeping.daily.DateRangeViewModel;
import app.chart.ChartItemsContent;
import app.chart.ChartListItemLambda;
import app.config.AppConfig;
import app.listeners.CustomDialogFragment;
import app.store.StoreLauncher;
import app.util.AppHelpers;
import billing.PayloadCallbackTask;
import billing.PurchaseManager;
import callbacks.ResultCallback;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.hg.moneymanager.budgetapp.R;
import com.torrenix.MainActivity;
import com.torrenix.ui.chart.v2.ChartActivity;
import com.torrenix.ui.common.SplitInstallHelper;
import interaction.GroupHeaderContent;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import purchase.PurchaseResultListener;
import utils.ActivityUtils;

/**
 * One class serving several callbacks; $tagValue selects the behaviour and the four fields are
 * cast per branch. This copy has tag 5, a verified purchase's acknowledgement, tag 6,
 * MainActivity's drawer and bottom app bar menus, and
 * tag 7, the chart's
 * bills sheet: the bills grouped by day.
 */
public final class BookkeepingLambda extends Lambda implements Function1 {
    /**
     * Branch selector read on each invoke; only 5 and 6 have cases, so every other value, 7
     * included, runs the bill-list branch.
     */
    public final int $tagValue;

    /**
     * First slot: the purchase token String for tag 5, the DrawerLayout closed by most menu items
     * for tag 6, and the List of Bill objects to group for the list branch.
     */
    public final Object $this_newDelegate;

    /**
     * Second slot: the PurchaseManager given to the acknowledgement listener, the MainActivity
     * that hosts dialogs, module installs and event logging, or the ChartActivity handed to every
     * bill row.
     */
    public final Object $this_apply;

    /**
     * Third slot: the ResultCallback for the purchase branch, the NavController used by navigating
     * menu items, or the CoroutineScope handed to every bill row.
     */
    public final Object $type;
    /**
     * Fourth slot: the Map passed along with the callback, the DateRangeViewModel that only the
     * settings item reads, or the ModalBottomSheetState handed to every bill row.
     */
    public final Object $index;

    /**
     * Arity 1 goes to Lambda; the arguments are stored uncast, so a slot of the wrong type only
     * fails with ClassCastException when its branch runs.
     */
    public BookkeepingLambda(Object first, Object second, Object third, Object fourth, int i) {
        super(1);
        this.$tagValue = i;
        this.$this_newDelegate = first;
        this.$this_apply = second;
        this.$type = third;
        this.$index = fourth;
    }

    /**
     * Returns Unit for the purchase and list branches but Boolean.TRUE from the menu branch, for
     * any item id, including ones that no case matches.
     */
    @Override
    public final Object invoke(Object arg) {
        Unit unitResult = Unit.INSTANCE;
        int i = this.$tagValue;
        Object index = this.$index;
        Object type = this.$type;
        Object thisApply = this.$this_apply;
        Object newDelegate = this.$this_newDelegate;
        switch (i) {
            case 5:
                // arg must be a Boolean: true leads to acknowledgement, false skips the billing
                // client entirely.
                if (((Boolean) arg).booleanValue()) {
                    AcknowledgePurchaseParams.Builder params = AcknowledgePurchaseParams.newBuilder();
                    String token = (String) newDelegate;
                    params.setPurchaseToken(token);
                    // The check runs after setPurchaseToken, so a null token is stored in the
                    // builder and then rejected with IllegalArgumentException before build() or
                    // any billing call.
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    AcknowledgePurchaseParams paramsBuilder = params.build();
                    // The client is a static field on PurchaseManager; checkNotNull throws
                    // NullPointerException when it has not been set, so the billing connection
                    // must exist before a true result arrives.
                    BillingClient billingClient = PurchaseManager.billingClient;
                    Intrinsics.checkNotNull(billingClient);
                    PurchaseManager purchaseManager = (PurchaseManager) thisApply;
                    ResultCallback resultCallback = (ResultCallback) type;
                    Map map = (Map) index;
                    // The outcome comes back asynchronously through PurchaseResultListener with
                    // selector 0, which receives the manager, callback and map, so invoke returns
                    // Unit before the acknowledgement finishes.
                    billingClient.acknowledgePurchase(paramsBuilder, new PurchaseResultListener(purchaseManager, resultCallback, map, 0));
                } else {
                    // On false the callback and map go to a PayloadCallbackTask with selector 1,
                    // run through TaskQueues on the queue from createMainQueue.
                    LifecycleDispatcher queue = TaskQueues.createMainQueue();
                    ResultCallback resultCallback2 = (ResultCallback) type;
                    Map map2 = (Map) index;
                    TaskQueues.execute(queue, new PayloadCallbackTask(resultCallback2, map2, 1));
                }
                return unitResult;
            case 6:
                MenuItem menuItem = (MenuItem) arg;
                Intrinsics.checkNotNullParameter(menuItem, "it");
                int itemId = menuItem.getItemId();
                String str = null;
                Map flagKeys = MapsKt.emptyMap();
                // This switch performs the item's action; a second switch after it picks the event
                // key, so adding an item needs a case in both.
                switch (itemId) {
                    case R.id.nav_category:
                        SharedPreferences preferences = CategoryStore.getMainPrefs();
                        // Counts category-manager openings in the main preferences: a missing key
                        // reads as 0, so the first tap stores 1 and a stored 3 becomes 4; apply()
                        // writes in the background.
                        preferences.edit().putInt("open_category_manager_times", preferences.getInt("open_category_manager_times", 0) + 1).apply();
                        ((DrawerLayout) newDelegate).closeDrawers();
                        ((NavController) type).navigate(menuItem.getItemId(), null);
                        break;
                    case R.id.nav_chart:
                        ((DrawerLayout) newDelegate).closeDrawers();
                        ((NavController) type).navigate(menuItem.getItemId(), null);
                        break;
                    case R.id.nav_grade:
                        ((DrawerLayout) newDelegate).closeDrawers();
                        MainActivity mainActivity = (MainActivity) thisApply;
                        androidx.fragment.app.FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                        StoreLauncher.showRating(mainActivity, fragmentManager);
                        break;
                    case R.id.nav_left_dark_mode:
                        ((DrawerLayout) newDelegate).closeDrawers();
                        MainActivity mainActivity2 = (MainActivity) thisApply;
                        mainActivity2.getClass();
                        // The dark-mode picker is only for VIP users; everyone else is sent to the
                        // subscription screen with source "dark_mode".
                        if (ActivityUtils.isVip(mainActivity2)) {
                            // IntRef holds the selected index so the click listener can read and
                            // change it after this method has returned.
                            final Ref.IntRef intRef = new Ref.IntRef();
                            String string = CategoryStore.getMainPrefs().getString("dark_theme_mode", "0");
                            Intrinsics.checkNotNull(string);
                            // The stored mode is a numeric string defaulting to "0" and is used
                            // directly as the preselected index; a non-numeric value makes
                            // parseInt throw NumberFormatException.
                            intRef.element = Integer.parseInt(string);

                            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(mainActivity2);
                            dialogBuilder.setTitle(R.string.dark_theme_mode_title);

                            CharSequence[] options = new CharSequence[2];
                            String offLabel = mainActivity2.getResources().getString(R.string.dark_theme_mode_off);
                            Intrinsics.checkNotNullExpressionValue(offLabel, "resources.getString(R.string.dark_theme_mode_off)");
                            options[0] = offLabel;
                            String onLabel = mainActivity2.getResources().getString(R.string.dark_theme_mode_on);
                            Intrinsics.checkNotNullExpressionValue(onLabel, "resources.getString(R.string.dark_theme_mode_on)");
                            options[1] = onLabel;
                            ArrayList arrayList = CollectionsKt.arrayListOf(options);
                            // On API 29 (Q) and later index 2 is labelled follow-system, while
                            // earlier versions show the auto-battery label at that index, so a
                            // stored 2 shows a different label depending on the OS version.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                String followSystemLabel = mainActivity2.getResources().getString(R.string.dark_theme_mode_follow_system);
                                Intrinsics.checkNotNullExpressionValue(followSystemLabel, "resources.getString(R.st\u2026theme_mode_follow_system)");
                                arrayList.add(followSystemLabel);
                            } else {
                                String autoBatteryLabel = mainActivity2.getResources().getString(R.string.dark_theme_mode_auto_battery);
                                Intrinsics.checkNotNullExpressionValue(autoBatteryLabel, "resources.getString(R.st\u2026_theme_mode_auto_battery)");
                                arrayList.add(autoBatteryLabel);
                            }
                            // A zero-length typed array makes toArray return a CharSequence[]
                            // sized to the list, three entries here.
                            Object[] array = arrayList.toArray(new CharSequence[0]);
                            dialogBuilder.setSingleChoiceItems((CharSequence[]) array, intRef.element, new DialogClickListener(intRef, 0, mainActivity2));
                            dialogBuilder.setNegativeButton(R.string.app_cancel, new app.listeners.DialogClickListener(2));

                            CustomDialogFragment dialogFragment = new CustomDialogFragment();
                            // The builder is stored in the fragment's dialogHelper field before
                            // the fragment is added under the tag "dark_mode".
                            dialogFragment.dialogHelper = dialogBuilder;
                            // commitAllowingStateLoss lets the add go through even after the
                            // activity has saved its state, in which case the dialog is not
                            // restored later.
                            mainActivity2.getSupportFragmentManager().beginTransaction().add(dialogFragment, "dark_mode").commitAllowingStateLoss();
                            break;
                        }
                        mainActivity2.openSubscription("dark_mode");
                        break;
                    case R.id.nav_left_data_export:
                        ((DrawerLayout) newDelegate).closeDrawers();
                        final MainActivity mainActivity3 = (MainActivity) thisApply;
                        SplitInstallHelper splitInstallHelper = mainActivity3.dyManager;
                        if (splitInstallHelper == null) {
                            // dyManager is a late-initialised property; reading it before it is
                            // set throws UninitializedPropertyAccessException, and the throw null
                            // after it is never reached.
                            Intrinsics.throwUninitializedPropertyAccessException("dyManager");
                            throw null;
                        }
                        // Export, search and theme each install their own on-demand module and
                        // pass a MainActionTask, with selectors 0, 1 and 2 respectively.
                        splitInstallHelper.installModule("data_export", new MainActionTask(mainActivity3, 0));
                        break;
                    // Unlike most items, the two VIP entries do not close the drawer; both send
                    // the same three product ids and the "subs" type, and only the source differs:
                    // "left_menu" here, "bottom_menu" for nav_vip.
                    case R.id.nav_left_vip:
                        final Bundle bundle = new Bundle();
                        bundle.putStringArrayList("productId", CollectionsKt.arrayListOf(new String[]{"2008", "2009", "2010"}));
                        bundle.putSerializable("productType", "subs");
                        bundle.putSerializable("source", "left_menu");
                        ((NavController) type).navigate(menuItem.getItemId(), bundle);
                        break;
                    case R.id.nav_more_product:
                        // Both arguments are the same "dev_home" config lookup; the drawer is
                        // closed only after the store call returns.
                        StoreLauncher.openStore(AppConfig.Companion.lookupConfig("dev_home"), AppConfig.Companion.lookupConfig("dev_home"));
                        ((DrawerLayout) newDelegate).closeDrawers();
                        break;
                    case R.id.nav_open_search:
                        final MainActivity mainActivity4 = (MainActivity) thisApply;
                        SplitInstallHelper splitInstallHelper2 = mainActivity4.dyManager;
                        if (splitInstallHelper2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dyManager");
                            throw null;
                        }
                        splitInstallHelper2.installModule("search4vip", new MainActionTask(mainActivity4, 1));
                        break;
                    case R.id.nav_restore:
                        ((DrawerLayout) newDelegate).closeDrawers();
                        ((NavController) type).navigate(menuItem.getItemId(), null);
                        break;
                    case R.id.nav_setting:
                        ((DrawerLayout) newDelegate).closeDrawers();
                        // Settings navigate with the budget Target of the current period, looked
                        // up in the view model's cache by a month key.
                        DateRangeViewModel viewModel = (DateRangeViewModel) index;
                        DateFormat monthFormat = viewModel.monthFormat;
                        Date today = new Date();
                        Date periodStart = new Date();
                        // periodRange gives a pair of bounds for the period containing today; only
                        // its first element, the start in milliseconds, is used, so the key comes
                        // from the period start rather than today's date.
                        periodStart.setTime(((Number) AppHelpers.periodRange(AppHelpers.shared, today).getFirst()).longValue());
                        String monthKey = monthFormat.format(periodStart);
                        MonthlySummary summary = viewModel.cache.get(monthKey);
                        final Bundle bundle2 = new Bundle();
                        // Both checks throw NullPointerException if the cache has no summary for
                        // that key or the summary has no target, so the summary must be loaded
                        // before this item is tapped.
                        Intrinsics.checkNotNull(summary);
                        Target target = summary.target;
                        Intrinsics.checkNotNull(target);
                        bundle2.putSerializable("budget", target);
                        ((NavController) type).navigate(menuItem.getItemId(), bundle2);
                        break;
                    case R.id.nav_share:
                        ((DrawerLayout) newDelegate).closeDrawers();
                        MainActivity mainActivity5 = (MainActivity) thisApply;
                        Intrinsics.checkNotNullParameter(mainActivity5, "context");
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        String packageName = BaseApplication.instance.getPackageName();
                        Intrinsics.checkNotNullExpressionValue(packageName, "BaseApplication.globalContext.packageName");
                        // The shared text is a fixed store-page prefix followed by this app's
                        // package name, taken from BaseApplication.
                        intent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=".concat(packageName));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mainActivity5.startActivity(Intent.createChooser(intent, mainActivity5.getString(R.string.base_menu_share)));
                        // Share is reported here with the application instance and again by the
                        // key mapping below, so each share tap sends UM_KEY_CLICKED_SHARE twice.
                        AppHelpers.reportEvent(BaseApplication.instance, "UM_KEY_CLICKED_SHARE", flagKeys);
                        break;
                    case R.id.nav_theme:
                        ((DrawerLayout) newDelegate).closeDrawers();
                        final MainActivity mainActivity6 = (MainActivity) thisApply;
                        SplitInstallHelper splitInstallHelper3 = mainActivity6.dyManager;
                        if (splitInstallHelper3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dyManager");
                            throw null;
                        }
                        splitInstallHelper3.installModule("theme", new MainActionTask(mainActivity6, 2));
                        break;
                    case R.id.nav_update:
                        ((DrawerLayout) newDelegate).closeDrawers();
                        MainActivity.showUpdateDialog((MainActivity) thisApply, false);
                        break;
                    case R.id.nav_vip:
                        final Bundle bundle3 = new Bundle();
                        bundle3.putStringArrayList("productId", CollectionsKt.arrayListOf(new String[]{"2008", "2009", "2010"}));
                        bundle3.putSerializable("productType", "subs");
                        bundle3.putSerializable("source", "bottom_menu");
                        ((NavController) type).navigate(menuItem.getItemId(), bundle3);
                        break;
                    // Unlisted items close the drawer and navigate to the destination whose id
                    // equals the menu item id; NavController.navigate throws if no such
                    // destination exists.
                    default:
                        ((DrawerLayout) newDelegate).closeDrawers();
                        ((NavController) type).navigate(menuItem.getItemId(), null);
                        break;
                }
                // The same id is mapped again, this time to an event key; ids with no case leave
                // str null and nothing is logged.
                MainActivity mainActivity7 = (MainActivity) thisApply;
                int clickedItemId = menuItem.getItemId();
                mainActivity7.getClass();
                switch (clickedItemId) {
                    case R.id.nav_category:
                        str = "UM_KEY_CLICKED_CATEGORY_MANAGE";
                        break;
                    case R.id.nav_chart:
                        str = "UM_KEY_CLICKED_CHART";
                        break;
                    case R.id.nav_grade:
                        str = "UM_KEY_CLICKED_RATE";
                        break;
                    case R.id.nav_left_dark_mode:
                        str = "UM_KEY_CLICKED_DARK_MODE";
                        break;
                    case R.id.nav_left_data_export:
                        str = "UM_KEY_CLICKED_EXPORT";
                        break;
                    case R.id.nav_left_vip:
                        str = "UM_KEY_CLICKED_LEFT_VIP";
                        break;
                    case R.id.nav_more_product:
                        str = "UM_KEY_CLICK_MORE_PRODUCT";
                        break;
                    case R.id.nav_open_search:
                        str = "UM_KEY_CLICKED_BOTTOM_SEARCH";
                        break;
                    case R.id.nav_restore:
                        str = "UM_KEY_CLICKED_RESTORE";
                        break;
                    case R.id.nav_setting:
                        str = "UM_KEY_CLICKED_LEFT_SETTING";
                        break;
                    case R.id.nav_share:
                        str = "UM_KEY_CLICKED_SHARE";
                        break;
                    case R.id.nav_theme:
                        str = "UM_KEY_CLICKED_THEME";
                        break;
                    case R.id.nav_update:
                        str = "UM_KEY_CLICKED_CHECK_UPDATE";
                        break;
                    case R.id.nav_vip:
                        str = "UM_KEY_CLICKED_BOTTOM_VIP";
                        break;
                    default:
                        break;
                }
                if (str != null) {
                    Context applicationContext = mainActivity7.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "this.applicationContext");
                    AppHelpers.reportEvent(applicationContext, str, flagKeys);
                }
                return Boolean.TRUE;
            default:
                LazyListScope lazyListScope = (LazyListScope) arg;
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                String noKey = null;
                // Style 2 is DateFormat.MEDIUM in the default locale and time zone and carries no
                // time of day, so bills at 09:00 and 21:00 on one calendar day share a key and a
                // group.
                DateFormat dateFormat = DateFormat.getDateInstance(2);
                List list = (List) newDelegate;
                Iterable<Object> $this$groupBy$iv = list;
                // LinkedHashMap keeps groups in the order each day first appears in the list, so
                // headers follow the input order rather than being sorted; an empty list adds no
                // items at all.
                LinkedHashMap destination$iv$iv = new LinkedHashMap();
                // Group the bills by their formatted date
                for (Object element$iv$iv : $this$groupBy$iv) {
                    String key$iv = dateFormat.format(new Date(((Bill) element$iv$iv).getTimeInMillis()));
                    Object value$iv$iv = destination$iv$iv.get(key$iv);
                    if (value$iv$iv == null) {
                        ArrayList answer = new ArrayList();
                        destination$iv$iv.put(key$iv, answer);
                        value$iv$iv = answer;
                    }
                    ((List) value$iv$iv).add(element$iv$iv);
                }
                // Each day group emits a header item followed by one row per bill in that group.
                Iterable<Map.Entry> $this$fastForEach$iv = destination$iv$iv.entrySet();
                ChartActivity chartActivity = (ChartActivity) thisApply;
                CoroutineScope chartState = (CoroutineScope) type;
                ModalBottomSheetState panelState = (ModalBottomSheetState) index;
                for (Map.Entry it : $this$fastForEach$iv) {
                    // The header has no key and no content type; GroupHeaderContent receives the
                    // whole entry, date text and bills, with selector 6.
                    lazyListScope.item(noKey, noKey, (Function3) ComposableLambdaKt.composableLambdaInstance(-1146492470, true, new GroupHeaderContent(6, it)));
                    List list2 = (List) it.getValue();
                    // This function returns null for every bill; it goes to ChartListItemLambda
                    // together with the group's list and selector 2.
                    Function1 keyFlags = item -> null;
                    // The key argument is null, so rows are identified by position; each row
                    // composable gets the group's list, the ChartActivity, the coroutine scope and
                    // the bottom-sheet state.
                    lazyListScope.items(list2.size(), null, new ChartListItemLambda(keyFlags, list2, 2), (Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, new ChartItemsContent(list2, chartActivity, chartState, panelState)));
                }
                return unitResult;
        }
    }
}
