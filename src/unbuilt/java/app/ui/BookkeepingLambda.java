/*
 * Packs many unrelated one-argument callbacks into one Callback type: the int tag picks a branch
 * in invoke, and four untyped slots are cast per branch. Tags 0 and 1 forward an animation frame
 * to animateValue, tag 2 places measured flow items, and tag 3 validates and registers a saveable
 * value from inside a DisposableEffect. Tag 4 sets a flag and pushes a navigation back-stack
 * entry, tag 5 handles a purchase-verification result, tag 6 runs a main-menu item and logs it,
 * and any other tag fills a lazy list with bills grouped by day.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.drawerlayout.widget.DrawerLayout;

import actions.DarkModeOptionListener;
import app.actions.MainActionTask;
import animationutil.AnimationUpdates;
import app.ads.BaseApplication;
import base.BaseStrings;
import base.TaskQueue;
import app.ads.TaskQueues;
import billing.BillingClient;
import callbacks.Callback;
import callbacks.ResultCallback;
import app.chart.ChartItemsContent;
import app.chart.ChartListItemLambda;
import chartdata.ChartState;
import collections.EmptyList;
import collections.FlagKeys;
import com.torrenix.MainActivity;
import com.torrenix.ui.chart.v2.ChartActivity;
import com.torrenix.ui.common.SplitInstallHelper;
import com.google.android.gms.internal.ads.gq;
import com.hg.moneymanager.budgetapp.R;
import app.util.AppHelpers;
import core.MeasureScope;
import core.PlacementScope;
import app.bookkeeping.daily.DateRangeViewModel;
import app.bill.Bill;
import app.bill.CategoryStore;
import app.bill.MonthlySummary;
import app.bill.Target;
import dialog.AlertBuilder;
import flags.AdFlagStore;
import flow.FlowResult;
import flow.MeasureResult;
import flow.MeasurementHelper;
import functions.ActionBarHelper;
import functions.BooleanRef;
import functions.FloatRef;
import functions.IntRef;
import functions.LambdaBase;
import gestures.FlingHandler;
import gestures.Scroller;
import global.AppContext;
import interaction.GroupHeaderContent;
import app.lazy.LazyListScope;
import app.listeners.CustomDialogFragment;
import app.listeners.DialogClickListener;
import market.StoreLauncher;
import material.PanelState;
import navigation.NavBackStackEntry;
import navigation.NavController;
import navigation.NavDestination;
import billing.PurchaseManager;
import purchase.PurchaseResultListener;
import purchase.QueryResultListener;
import results.UnitResult;
import app.measurement.Intrinsics;
import saveable.RegistryEntry;
import saveable.SaveableStateRegistry;
import saveable.ValueProvider;
import snapshot.SnapshotState;
import state.DisposableEffectScope;
import state.MutationPolicy;
import state.NeverEqualPolicy;
import state.ReferentialEqualityPolicy;
import state.SnapshotMutableStateImpl;
import state.State;
import state.StructuralEqualityPolicy;
import utils.ActivityUtils;
import vectors.MutableVector;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BookkeepingLambda extends LambdaBase implements Callback {
    /**
     * Branch selector for both invoke and animateValue; in animateValue only 0 has a case, so any
     * other value, including the 1 that invoke forwards, takes the decay path.
     */
    public final int $tagValue;

    /**
     * First slot: the AnimatedValue (tag 0), a FloatRef with the last frame value (1), a
     * FlowResult (2), a SaveableStateRegistry (3), a NavController (4), the purchase token (5), a
     * DrawerLayout (6), or the Bill list (other tags).
     */
    public final Object $this_newDelegate;

    /**
     * Second slot: an AnimationProgress (0), a Scroller (1), a MeasurementHelper (2), the registry
     * key String (3), a NavDestination (4), a PurchaseManager (5), a MainActivity (6), or a
     * ChartActivity (other tags).
     */
    public final Object $this_apply;

    /**
     * Third slot: an optional Callback that may be null (0), a FloatRef receiving velocity (1), an
     * int[] of cross-axis positions (2), a State (3), the destination arguments Bundle (4), a
     * ResultCallback (5), a NavController (6), or a ChartState (other tags).
     */
    public final Object $type;
    /**
     * Fourth slot: the BooleanRef set when clamping ends the animation (0), a FlingHandler (1),
     * the MeasureScope that gives layout direction (2), a second State (3), the BooleanRef set
     * when an entry arrives (4), the callback Map (5), a DateRangeViewModel (6), or a PanelState
     * (other tags).
     */
    public final Object $index;

    /**
     * Generic form: the arguments are stored uncast, so a mismatch with the tag's expected types
     * only surfaces as ClassCastException inside the branch.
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
     * Tag 4 form: the parameters land in the shared slots in a different order from their position
     * here. The flag goes into $index, the controller into $this_newDelegate, the destination into
     * $this_apply and the bundle into $type, matching the casts in case 4.
     */
    public BookkeepingLambda(BooleanRef booleanRef, NavController navController, NavDestination destination, Bundle bundle) {
        super(1);
        this.$tagValue = 4;
        this.$index = booleanRef;
        this.$this_newDelegate = navController;
        this.$this_apply = destination;
        this.$type = bundle;
    }

    /**
     * Runs once per animation frame for tags 0 and 1. Tag 0 ends the animation as soon as clamping
     * changes the value. The other path scrolls by each frame's delta and stops when the scroller
     * leaves part of a step unconsumed.
     */
    public final void animateValue(OverlayListener overlayListener) {
        int i = this.$tagValue;
        Object index = this.$index;
        Object type = this.$type;
        Object thisApply = this.$this_apply;
        Object newDelegate = this.$this_newDelegate;
        BooleanRef booleanRef;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(overlayListener, "$this$animate");
                AnimatedValue transferable = (AnimatedValue) newDelegate;
                // The frame is copied into the AnimatedValue's internal state before clamping, so
                // that state is current even when the frame is then replaced by the clamped value.
                AnimationUpdates.updateState(overlayListener, transferable.internalState);
                // If clampValue returns a value equal to the frame, the animation goes on and only
                // the optional callback runs.
                Object animatedValue = AnimatedValue.clampValue(transferable, overlayListener.getValue());
                if (Intrinsics.areEqual(animatedValue, overlayListener.getValue())) {
                    Callback callback = (Callback) type;
                    if (callback != null) {
                        callback.invoke(transferable);
                        return;
                    }
                    return;
                }
                // Otherwise the clamped value replaces the frame in both states before the
                // callback runs; for instance, a frame of 120 that clampValue turns into 100
                // leaves both states holding 100.
                transferable.internalState.valueState.setValue(animatedValue);
                ((AnimationProgress) thisApply).valueState.setValue(animatedValue);
                Callback callback2 = (Callback) type;
                if (callback2 != null) {
                    callback2.invoke(transferable);
                }
                // Ending means clearing isRunning and calling onCancel; the BooleanRef is set
                // afterwards so the caller can tell that clamping stopped the run.
                overlayListener.isRunningState.setValue(Boolean.FALSE);
                overlayListener.onCancel.invoke();
                booleanRef = (BooleanRef) index;
                booleanRef.element = true;
                return;
            default:
                Intrinsics.checkNotNullParameter(overlayListener, "$this$animateDecay");
                // Decay path: the scroll step is the difference between this frame's value and the
                // previous one stored in the FloatRef.
                float floatValue = ((Number) overlayListener.getValue()).floatValue();
                FloatRef floatRef = (FloatRef) newDelegate;
                float delta = floatValue - floatRef.element;
                // scrollBy returns how much it consumed; the FloatRef is updated whatever the
                // result, so the next delta is measured from this frame.
                float consumed = ((Scroller) thisApply).scrollBy(delta);
                floatRef.element = ((Number) overlayListener.getValue()).floatValue();
                ((FloatRef) type).element = ((Number) overlayListener.typeConverter.convertFromVector.invoke(overlayListener.velocityVector)).floatValue();
                // An unconsumed remainder above 0.5 ends the fling. With a previous value of 100
                // and a frame of 140 the delta is 40: 30 consumed leaves 10 and stops it, while
                // 39.8 consumed leaves 0.2 and it continues.
                if (Math.abs(delta - consumed) > 0.5f) {
                    overlayListener.isRunningState.setValue(Boolean.FALSE);
                    overlayListener.onCancel.invoke();
                }
                ((FlingHandler) index).getClass();
                return;
        }
    }

    /**
     * Returns UnitResult for most tags, a DisposeResult for tag 3 and Boolean.TRUE for tag 6.
     */
    @Override
    public final Object invoke(Object arg) {
        UnitResult unitResult = UnitResult.INSTANCE;
        int i = this.$tagValue;
        Object index = this.$index;
        Object type = this.$type;
        Object thisApply = this.$this_apply;
        Object newDelegate = this.$this_newDelegate;
        switch (i) {
            // Tags 0 and 1 make the same call, because animateValue reads the tag again to pick
            // its path.
            case 0:
                animateValue((OverlayListener) arg);
                return unitResult;
            case 1:
                animateValue((OverlayListener) arg);
                return unitResult;
            case 2:
                // Tag 2 places each measured item at the cross-axis position with the same index,
                // so the int array must be at least as long as the item count.
                PlacementScope layoutScope = (PlacementScope) arg;
                Intrinsics.checkNotNullParameter(layoutScope, "$this$layout");
                MutableVector items = (MutableVector) ((FlowResult) newDelegate).items;
                MeasurementHelper measurementHelper = (MeasurementHelper) thisApply;
                int[] crossAxisPositions = (int[]) type;
                MeasureScope measureScope = (MeasureScope) index;
                int size = items.size;
                // The size check stops the loop from reading content when there are no items;
                // slots of content at or past size are never read.
                if (size > 0) {
                    Object[] content = items.content;
                    int position = 0;
                    while (true) {
                        // Items are placed in vector order, and the MeasureScope is asked for the
                        // layout direction once per item.
                        measurementHelper.placeHelper(layoutScope, (MeasureResult) content[position], crossAxisPositions[position], measureScope.getLayoutDirection());
                        position++;
                        if (position >= size) {
                            break;
                        }
                    }
                }
                return unitResult;
            case 3:
                // Tag 3 builds a provider over the two States, evaluates it once to check the
                // current value, and only then registers it under the String key.
                DisposableEffectScope effectScope = (DisposableEffectScope) arg;
                Intrinsics.checkNotNullParameter(effectScope, "$this$DisposableEffect");
                SaveableStateRegistry registry = (SaveableStateRegistry) newDelegate;
                ValueProvider valueProvider = new ValueProvider((State) type, (State) index, registry);
                Object initialValue = valueProvider.invoke();
                // A null value passes; a non-null value that the registry cannot save aborts with
                // IllegalArgumentException, so nothing is registered for it.
                if (initialValue != null && !registry.canBeSaved(initialValue)) {
                    String message;
                    if (initialValue instanceof SnapshotState) {
                        SnapshotMutableStateImpl mutableState = (SnapshotMutableStateImpl) (SnapshotState) initialValue;
                        NeverEqualPolicy neverEqualPolicy = NeverEqualPolicy.INSTANCE;
                        MutationPolicy policy = mutableState.policy;
                        // A MutableState using one of the three built-in policies gets the message
                        // that names its value; any other policy gets the custom-Saver message
                        // instead.
                        message = policy != neverEqualPolicy && policy != StructuralEqualityPolicy.INSTANCE && policy != ReferentialEqualityPolicy.INSTANCE
                                ? "If you use a custom SnapshotMutationPolicy for your MutableState you have to write a custom Saver"
                                : "MutableState containing " + mutableState.getValue()
                                + " cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it as a stateSaver parameter to rememberSaveable().";
                    } else {
                        message = initialValue + " cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable().";
                    }
                    throw new IllegalArgumentException(message);
                }
                RegistryEntry entry = registry.registerProvider((String) thisApply, valueProvider);
                // The registry entry is wrapped in a DisposeResult with selector 4, which is
                // returned to DisposableEffect as the effect's result.
                return new DisposeResult(4, entry);
            case 4:
                // Tag 4 sets the shared flag before the entry is added, and passes an empty list
                // as the last argument.
                NavBackStackEntry value = (NavBackStackEntry) arg;
                Intrinsics.checkNotNullParameter(value, "it");
                ((BooleanRef) index).element = true;
                ((NavController) newDelegate).addEntryToBackStack((NavDestination) thisApply, (Bundle) type, value, EmptyList.INSTANCE);
                return unitResult;
            case 5:
                // Tag 5: a true result leads to acknowledgement of the token, while false goes to
                // the queued listener instead.
                if (((Boolean) arg).booleanValue()) {
                    gq params = new gq(0);
                    String token = (String) newDelegate;
                    params.a = token;
                    // A null token throws IllegalArgumentException before the static billing
                    // client is touched.
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    gq paramsBuilder = new gq(0);
                    paramsBuilder.a = token;
                    BillingClient billingClient = PurchaseManager.billingClient;
                    // The billing client is a static field; checkNotNull throws
                    // NullPointerException if it has not been set yet.
                    Intrinsics.checkNotNull(billingClient);
                    PurchaseManager purchaseManager = (PurchaseManager) thisApply;
                    ResultCallback resultCallback = (ResultCallback) type;
                    Map map = (Map) index;
                    // The result arrives later through PurchaseResultListener with selector 0, so
                    // this branch returns before the acknowledgement completes.
                    billingClient.acknowledgePurchase(paramsBuilder, new PurchaseResultListener(purchaseManager, resultCallback, map, 0));
                } else {
                    // On false, a QueryResultListener with selector 1 that carries the callback
                    // and map is submitted to the default queue.
                    TaskQueue queue = TaskQueues.defaultQueue();
                    ResultCallback resultCallback2 = (ResultCallback) type;
                    Map map2 = (Map) index;
                    TaskQueues.submit(queue, new QueryResultListener(resultCallback2, map2, 1));
                }
                return unitResult;
            case 6:
                MenuItem menuItem = (MenuItem) arg;
                Intrinsics.checkNotNullParameter(menuItem, "it");
                int itemId = menuItem.getItemId();
                String str = null;
                FlagKeys flagKeys = FlagKeys.INSTANCE;
                // This switch performs the item's action; the event key comes from the second
                // switch further down, so a new item needs a case in both.
                switch (itemId) {
                    // Every item except the two VIP entries and search calls b() on the
                    // DrawerLayout; nav_more_product does so only after its store call.
                    case R.id.nav_category:
                        // A missing counter reads as 0, so the first visit stores 1; apply() saves
                        // without blocking.
                        SharedPreferences preferences = CategoryStore.getPreferences();
                        preferences.edit().putInt("open_category_manager_times", preferences.getInt("open_category_manager_times", 0) + 1).apply();
                        ((DrawerLayout) newDelegate).b();
                        ((NavController) type).navigate(menuItem.getItemId(), null);
                        break;
                    case R.id.nav_chart:
                        ((DrawerLayout) newDelegate).b();
                        ((NavController) type).navigate(menuItem.getItemId(), null);
                        break;
                    case R.id.nav_grade:
                        ((DrawerLayout) newDelegate).b();
                        MainActivity mainActivity = (MainActivity) thisApply;
                        androidx.fragment.app.r0_2 fragmentManager = mainActivity.C();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                        StoreLauncher.showRating(mainActivity, fragmentManager);
                        break;
                    case R.id.nav_left_dark_mode:
                        ((DrawerLayout) newDelegate).b();
                        MainActivity mainActivity2 = (MainActivity) thisApply;
                        int darkModeDefault = MainActivity.DEFAULT_INT;
                        mainActivity2.getClass();
                        // Only VIP users get the picker; everyone else goes to the subscription
                        // flow with source "dark_mode".
                        if (ActivityUtils.isVip(mainActivity2)) {
                            final IntRef intRef = new IntRef();
                            String string = CategoryStore.getPreferences().getString("dark_theme_mode", "0");
                            Intrinsics.checkNotNull(string);
                            // The stored mode, a numeric string defaulting to "0", becomes the
                            // preselected index; a non-numeric value makes parseInt throw
                            // NumberFormatException.
                            intRef.element = Integer.parseInt(string);

                            AlertBuilder dialogBuilder = new AlertBuilder(mainActivity2);
                            dialogBuilder.setTitle(R.string.dark_theme_mode_title);

                            CharSequence[] options = new CharSequence[2];
                            String offLabel = mainActivity2.getResources().getString(R.string.dark_theme_mode_off);
                            Intrinsics.checkNotNullExpressionValue(offLabel, "resources.getString(R.string.dark_theme_mode_off)");
                            options[0] = offLabel;
                            String onLabel = mainActivity2.getResources().getString(R.string.dark_theme_mode_on);
                            Intrinsics.checkNotNullExpressionValue(onLabel, "resources.getString(R.string.dark_theme_mode_on)");
                            options[1] = onLabel;
                            ArrayList arrayList = ActionBarHelper.mutableListOf(options);
                            // API 29 and later label index 2 follow-system, older versions label
                            // it auto-battery, so a stored 2 selects whichever of the two this OS
                            // shows.
                            if (Build.VERSION.SDK_INT >= 29) {
                                String followSystemLabel = mainActivity2.getResources().getString(R.string.dark_theme_mode_follow_system);
                                Intrinsics.checkNotNullExpressionValue(followSystemLabel, "resources.getString(R.st\u2026theme_mode_follow_system)");
                                arrayList.add(followSystemLabel);
                            } else {
                                String autoBatteryLabel = mainActivity2.getResources().getString(R.string.dark_theme_mode_auto_battery);
                                Intrinsics.checkNotNullExpressionValue(autoBatteryLabel, "resources.getString(R.st\u2026_theme_mode_auto_battery)");
                                arrayList.add(autoBatteryLabel);
                            }
                            Object[] array = arrayList.toArray(new CharSequence[0]);
                            // The listener receives the same IntRef, so it shares the selected
                            // index with the state set up here.
                            dialogBuilder.setSingleChoiceItems((CharSequence[]) array, intRef.element, new DarkModeOptionListener(intRef, 0, mainActivity2));
                            dialogBuilder.setNegativeButton(R.string.app_cancel, new DialogClickListener(2));

                            CustomDialogFragment dialogFragment = new CustomDialogFragment();
                            // The dialog builder is stored on the fragment before the fragment is
                            // added under the tag "dark_mode".
                            dialogFragment.dialogHelper = dialogBuilder;
                            androidx.fragment.app.r0_2 supportFragmentManager = mainActivity2.C();
                            supportFragmentManager.getClass();
                            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(supportFragmentManager);
                            transaction.g(0, dialogFragment, "dark_mode", 1);
                            transaction.e(true);
                            break;
                        }
                        // Reached only by non-VIP users, because the VIP path breaks out of the
                        // switch first.
                        mainActivity2.openSubscription("dark_mode");
                        break;
                    case R.id.nav_left_data_export:
                        ((DrawerLayout) newDelegate).b();
                        final MainActivity mainActivity3 = (MainActivity) thisApply;
                        SplitInstallHelper splitInstallHelper = mainActivity3.dyManager;
                        if (splitInstallHelper == null) {
                            // dyManager must be set before these items are tapped; otherwise
                            // UninitializedPropertyAccessException is thrown and the throw null is
                            // never reached.
                            Intrinsics.throwUninitializedPropertyAccessException("dyManager");
                            throw null;
                        }
                        // Export, search and theme each install their own on-demand module with a
                        // MainActionTask, on selectors 0, 1 and 2 respectively.
                        splitInstallHelper.installModule("data_export", new MainActionTask(mainActivity3, 0));
                        break;
                    case R.id.nav_left_vip:
                        final Bundle bundle = new Bundle();
                        // Both VIP entries send the same three product ids and the "subs" type;
                        // only the source differs, "left_menu" here and "bottom_menu" for nav_vip.
                        bundle.putStringArrayList("productId", ActionBarHelper.arrayListOf(new String[]{"2008", "2009", "2010"}));
                        bundle.putSerializable("productType", "subs");
                        bundle.putSerializable("source", "left_menu");
                        ((NavController) type).navigate(menuItem.getItemId(), bundle);
                        break;
                    case R.id.nav_more_product:
                        // The same "dev_home" lookup is passed as both arguments.
                        StoreLauncher.openMoreProducts(com.bumptech.glide.c_2.A("dev_home"), com.bumptech.glide.c_2.A("dev_home"));
                        ((DrawerLayout) newDelegate).b();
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
                        ((DrawerLayout) newDelegate).b();
                        ((NavController) type).navigate(menuItem.getItemId(), null);
                        break;
                    case R.id.nav_setting:
                        ((DrawerLayout) newDelegate).b();
                        DateRangeViewModel viewModel = (DateRangeViewModel) index;
                        DateFormat monthFormat = viewModel.monthFormat;
                        Date today = new Date();
                        Date periodStart = new Date();
                        // Only the first value from periodBounds, the period start in
                        // milliseconds, is kept, and the month key is formatted from it rather
                        // than from today's date.
                        periodStart.setTime(((Number) AppHelpers.periodBounds(AppHelpers.defaultPeriod, today).first).longValue());
                        String monthKey = monthFormat.format(periodStart);
                        // The lookup uses the view model's own monthFormat so the keys match; a
                        // missing summary or target makes the checks below throw
                        // NullPointerException.
                        MonthlySummary summary = (MonthlySummary) viewModel.summaries.get(monthKey);
                        final Bundle bundle2 = new Bundle();
                        Intrinsics.checkNotNull(summary);
                        Target target = summary.target;
                        Intrinsics.checkNotNull(target);
                        bundle2.putSerializable("budget", target);
                        ((NavController) type).navigate(menuItem.getItemId(), bundle2);
                        break;
                    case R.id.nav_share:
                        ((DrawerLayout) newDelegate).b();
                        MainActivity mainActivity5 = (MainActivity) thisApply;
                        Intrinsics.checkNotNullParameter(mainActivity5, "context");
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        BaseApplication baseApplication = BaseApplication.instance;
                        String packageName = AppContext.getGlobalContext().getPackageName();
                        Intrinsics.checkNotNullExpressionValue(packageName, "BaseApplication.globalContext.packageName");
                        // The shared text is a fixed store-page prefix followed by the app's
                        // package name.
                        intent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=".concat(packageName));
                        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
                        intent.addFlags(268435456);
                        mainActivity5.startActivity(Intent.createChooser(intent, mainActivity5.getString(BaseStrings.base_menu_share)));
                        // Share is logged here and again by the key mapping below, so each share
                        // tap sends UM_KEY_CLICKED_SHARE twice.
                        AppHelpers.logEvent(AppContext.getGlobalContext(), "UM_KEY_CLICKED_SHARE", flagKeys);
                        break;
                    case R.id.nav_theme:
                        ((DrawerLayout) newDelegate).b();
                        final MainActivity mainActivity6 = (MainActivity) thisApply;
                        SplitInstallHelper splitInstallHelper3 = mainActivity6.dyManager;
                        if (splitInstallHelper3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dyManager");
                            throw null;
                        }
                        splitInstallHelper3.installModule("theme", new MainActionTask(mainActivity6, 2));
                        break;
                    case R.id.nav_update:
                        ((DrawerLayout) newDelegate).b();
                        MainActivity.showUpdateDialog((MainActivity) thisApply, false);
                        break;
                    case R.id.nav_vip:
                        final Bundle bundle3 = new Bundle();
                        bundle3.putStringArrayList("productId", ActionBarHelper.arrayListOf(new String[]{"2008", "2009", "2010"}));
                        bundle3.putSerializable("productType", "subs");
                        bundle3.putSerializable("source", "bottom_menu");
                        ((NavController) type).navigate(menuItem.getItemId(), bundle3);
                        break;
                    // Any other item id is navigated to as a destination id after b() is called;
                    // NavController.navigate throws if no such destination exists.
                    default:
                        ((DrawerLayout) newDelegate).b();
                        ((NavController) type).navigate(menuItem.getItemId(), null);
                        break;
                }
                MainActivity mainActivity7 = (MainActivity) thisApply;
                int clickedItemId = menuItem.getItemId();
                int trackingDefault = MainActivity.DEFAULT_INT;
                mainActivity7.getClass();
                // Maps the same id to an event key; unknown ids leave str null and are not logged.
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
                    AppHelpers.logEvent(applicationContext, str, flagKeys);
                }
                // The menu callback reports every item as handled, including unknown ids.
                return Boolean.TRUE;
            default:
                // Default branch, for every tag not listed above: the LazyListScope is the
                // receiver of the LazyColumn content.
                LazyListScope lazyListScope = (LazyListScope) arg;
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                String noKey = null;
                // Style 2 is DateFormat.MEDIUM, a date without time in the default locale and
                // zone, so bills at 09:00 and 21:00 on the same day share a group.
                DateFormat dateFormat = DateFormat.getDateInstance(2);
                List list = (List) newDelegate;
                Iterable<Object> $this$groupBy$iv = list;
                // LinkedHashMap keeps day groups in first-seen order, so headers follow the input
                // order rather than chronological order; an empty list adds nothing.
                LinkedHashMap destination$iv$iv = new LinkedHashMap();
                // Group the bills by their formatted date
                for (Object element$iv$iv : $this$groupBy$iv) {
                    String key$iv = dateFormat.format(new Date(((Bill) element$iv$iv).timeInMillis));
                    Object value$iv$iv = destination$iv$iv.get(key$iv);
                    if (value$iv$iv == null) {
                        ArrayList answer = new ArrayList();
                        destination$iv$iv.put(key$iv, answer);
                        value$iv$iv = answer;
                    }
                    ((List) value$iv$iv).add(element$iv$iv);
                }
                Iterable<Map.Entry> $this$fastForEach$iv = destination$iv$iv.entrySet();
                ChartActivity chartActivity = (ChartActivity) thisApply;
                ChartState chartState = (ChartState) type;
                PanelState panelState = (PanelState) index;
                for (Map.Entry it : $this$fastForEach$iv) {
                    // One header per day, given the whole map entry with selector 6; the key and
                    // content-type arguments are null.
                    lazyListScope.item(noKey, noKey, com.bumptech.glide.e_2.p(-1146492470, new GroupHeaderContent(6, it), true));
                    List list2 = (List) it.getValue();
                    // AdFlagStore.DEFAULT is handed to ChartListItemLambda together with the group
                    // list and selector 2.
                    AdFlagStore keyFlags = AdFlagStore.DEFAULT;
                    // Adds one row per bill in the group; each row receives the group list, the
                    // activity, the ChartState and the PanelState.
                    lazyListScope.items(list2.size(), new ChartListItemLambda(keyFlags, list2, 2), com.bumptech.glide.e_2.p(-632812321, new ChartItemsContent(list2, chartActivity, chartState, panelState), true));
                }
                return unitResult;
        }
    }
}
