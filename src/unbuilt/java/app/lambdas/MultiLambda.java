/*
 * Dispatches one argument to the behaviour picked by variant, with first, second and third cast to
 * whatever that variant captured. The Compose variants set graphics layer properties, build
 * DisposableEffect results through createDisposable, drive scrolling, write semantics, attach an
 * Android view holder and fill a LazyColumn. Variant 9 resolves a navigation back stack entry. The
 * bookkeeping variants query DailyItem through queryDatabase, show mute-reason menus through
 * showMuteReasonMenu, show an install dialog and publish a monthly summary. The default case
 * delivers an element to a callback and passes any undelivered-element error to
 * CoroutineErrors.handle.
 */
package app.lambdas;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.w2_2;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.fragment.app.r0_2;

import com.torrenix.ui.category.CategorySettingActivityFragment;
import com.torrenix.ui.common.SplitInstallHelper;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.internal.ads.sm;

import dg.Cancellable;

import ads.client.MuteReason;

import f0.PanelState;
import f0.PanelValue;

import g3.ViewAccess;
import g3.ViewSupport;

import i0.MutableValueState;
import i0.ValueState;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import jf.UnitResult;

import kotlinx.coroutines.internal.UndeliveredElementException;

import app.chart.LineChartDataSet;
import app.chart.SummaryRowItem;

import app.measurement.Checks;

import app.layout.LayoutOwner;

import app.ui.ObserverRemoval;
import app.ui.ResetLambda;

import tf.Callback;

import app.ui.clickable.StateChecks;

import uf.LambdaBase;

import v.ScrollTarget;

import app.splitinstall.ComposeUtils;

public final class MultiLambda extends LambdaBase implements Callback {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int variant;

    /**
     * super(1) declares a one-argument lambda; the slots are stored without checks, so a type
     * mismatch only shows up as a ClassCastException inside invoke.
     */
    public MultiLambda(Object first, Object second, Object third, int variant) {
        super(1);
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Builds what a DisposableEffect block returns for variants 1, 2 and 6, with 6 reaching the
     * default branch. Variant 1 returns an InteractionDisposer over the captured state, map and
     * sink. Variant 6 registers an observer on the captured observable and returns an
     * ObserverRemoval that holds both.
     */
    public final i0.DisposableResult createDisposable(i0.DisposableScope scope) {
        switch (this.variant) {
            case 1:
                Checks.checkParameter(scope, "$this$DisposableEffect");
                return new app.ui.clickable.InteractionDisposer((s0.StateRef) this.first, (Map) this.second, (w.InteractionSink) this.third, 0);
            case 2:
                Checks.checkParameter(scope, "$this$DisposableEffect");
                // Variant 2 only acts while the second state is active: a captured interaction is
                // finished and then stored into the third state, and a null interaction stores
                // null. The ResetLambda over the third state is returned in both cases.
                if (StateChecks.isActive((s0.StateRef) this.second)) {
                    app.jobs.Interaction interaction = (app.jobs.Interaction) this.first;
                    if (interaction != null) {
                        interaction.finish();
                    } else {
                        interaction = null;
                    }
                    ((MutableValueState) this.third).update(interaction);
                }
                return new ResetLambda(1, (s0.StateRef) this.third);
            default:
                Checks.checkParameter(scope, "$this$DisposableEffect");
                // The same observer instance goes to e(...) and to ObserverRemoval, so the removal
                // refers to exactly the observer that was registered.
                q0.ObserverLambda observer = new q0.ObserverLambda(0, (s0.StateRef) this.third);
                androidx.lifecycle.c0_2 observable = (androidx.lifecycle.c0_2) this.first;
                observable.e((androidx.lifecycle.v_2) this.second, observer);
                return new ObserverRemoval(observable, 5, observer);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                z0.LayerProperties graphicsLayer = (z0.LayerProperties) obj;
                Checks.checkParameter(graphicsLayer, "$this$graphicsLayer");
                // Variant 0 reads the states each time the layer block runs: alpha from first, one
                // scale value used for both axes from second, and the packed transform origin from
                // third.
                graphicsLayer.alpha = ((Number) ((ValueState) this.first).getValue()).floatValue();
                ValueState scaleState = (ValueState) this.second;
                graphicsLayer.scaleX = ((Number) scaleState.getValue()).floatValue();
                graphicsLayer.scaleY = ((Number) scaleState.getValue()).floatValue();
                graphicsLayer.origin = ((z0.PackedOrigin) ((ValueState) this.third).getValue()).packed;
                return UnitResult.INSTANCE;
            }
            case 1:
                return createDisposable((i0.DisposableScope) obj);
            case 2:
                return createDisposable((i0.DisposableScope) obj);
            case 3: {
                float floatValue = ((Number) obj).floatValue();
                // Variant 3 turns the request into a signed delta, scrolls by it and converts the
                // result back. For example, a request of 10 in the reverse direction scrolls by
                // -10; if only -4 is taken, consumed is 4, which is below 10, so the captured job
                // is cancelled.
                float direction = ((v.ScrollDirection) this.first).forward ? 1.0f : -1.0f;
                float delta = direction * floatValue;
                float consumed = ((ScrollTarget) this.second).scrollBy(delta) * direction;
                if (consumed < floatValue) {
                    Cancellable job = (Cancellable) this.third;
                    CancellationException cancellationException = new CancellationException(
                            "Scroll animation cancelled because scroll was not consumed (" + consumed + " < "
                                    + floatValue + ")");
                    cancellationException.initCause(null);
                    job.cancel(cancellationException);
                }
                return UnitResult.INSTANCE;
            }
            case 4: {
                int intValue = ((Number) obj).intValue();
                app.jobs.ItemCounter counter = (app.jobs.ItemCounter) this.first;
                // Variant 4 accepts indexes from 0 to itemCount()-1, so 0 to 4 for five items. An
                // index of 5 or -1 throws IllegalArgumentException before any scroll is launched.
                // A valid index launches the scroll in the captured scope and the call returns
                // true.
                if (intValue < 0 || intValue >= counter.itemCount()) {
                    StringBuilder message = androidx.activity.g_2.r("Can't scroll to index ", intValue, ", it is out of bounds [0, ");
                    message.append(counter.itemCount());
                    message.append(')');
                    throw new IllegalArgumentException(message.toString().toString());
                }
                Checks.launch((dg.TaskScope) this.second, null, null, new app.jobs.LaunchWithDispatcher((app.jobs.ScrollParams) this.third, intValue, null), 3);
                return Boolean.TRUE;
            }
            case 5: {
                app.callbacks.SemanticsReceiver receiver = (app.callbacks.SemanticsReceiver) obj;
                Checks.checkParameter(receiver, "$this$semantics");
                // Variant 5 writes the captured string into a semantics string property. Only
                // while the panel's current value is Open does it add an action built from the
                // panel state and scope, so a closed panel gets no action.
                String str = (String) this.first;
                Checks.checkParameter(str, "<set-?>");
                app.callbacks.PropertyKeys.stringKey.setValue(receiver, app.callbacks.SemanticsKeys.properties[2], str);
                PanelState panelState = (PanelState) this.second;
                if ((PanelValue) panelState.state.current() == PanelValue.Open) {
                    app.callbacks.SemanticsKeys.setAction(receiver, new app.ui.clickable.CloseLambda(panelState, 3, (dg.TaskScope) this.third));
                }
                return UnitResult.INSTANCE;
            }
            case 6:
                return createDisposable((i0.DisposableScope) obj);
            case 8: {
                LayoutOwner owner = (LayoutOwner) obj;
                Checks.checkParameter(owner, "owner");
                // Variant 8 only links the view when the owner is an AndroidComposeView. It
                // records both the holder-to-node and node-to-holder mappings, adds the view to
                // the handler, and sets accessibility importance and a delegate. The held view in
                // third is applied afterwards for any owner, and is skipped when null.
                AndroidComposeView androidComposeView = owner instanceof AndroidComposeView ? (AndroidComposeView) owner : null;
                if (androidComposeView != null) {
                    app.delay.TimerSource timerSource = (app.delay.TimerSource) this.first;
                    app.layout.EventSink eventSink = (app.layout.EventSink) this.second;
                    Checks.checkParameter(timerSource, "view");
                    Checks.checkParameter(eventSink, "layoutNode");
                    androidComposeView.getAndroidViewsHandler$ui_release().getHolderToLayoutNode().put(timerSource, eventSink);
                    androidComposeView.getAndroidViewsHandler$ui_release().addView(timerSource);
                    androidComposeView.getAndroidViewsHandler$ui_release().getLayoutNodeToHolder().put(eventSink, timerSource);
                    ViewAccess.setImportantForAccessibility(timerSource, 1);
                    ViewSupport.setAccessibilityDelegate(timerSource, new androidx.compose.ui.platform.s_2(eventSink, androidComposeView, androidComposeView));
                }
                Object heldView = ((uf.ResultHolder) this.third).value;
                if (heldView != null) {
                    ((app.delay.TimerSource) this.first).setView$ui_release((View) heldView);
                }
                return UnitResult.INSTANCE;
            }
            case 9: {
                c4.StackEntry backStackEntry = (c4.StackEntry) obj;
                Checks.checkParameter(backStackEntry, "backStackEntry");
                c4.Destination destination = backStackEntry.destination;
                if (!(destination instanceof c4.Destination)) {
                    destination = null;
                }
                if (destination != null) {
                    c4.RouteNavigator navigator = (c4.RouteNavigator) this.first;
                    c4.RouteOptions options = (c4.RouteOptions) this.second;
                    ads.client.Assertions.checkValue(this.third);
                    Bundle bundle = backStackEntry.arguments;
                    // Variant 9 asks the navigator for a target. A null target produces no entry,
                    // and the same destination returns the entry unchanged. A different
                    // destination gets a new entry with the bundle merged into its arguments.
                    c4.Destination target = navigator.navigate(destination, bundle, options);
                    if (target != null) {
                        return Checks.areEqual(target, destination) ? backStackEntry : navigator.state().createEntry(target, target.mergeArguments(bundle));
                    }
                }
                return null;
            }
            case 10:
                queryDatabase((SQLiteDatabase) obj);
                return UnitResult.INSTANCE;
            case 11:
                queryDatabase((SQLiteDatabase) obj);
                return UnitResult.INSTANCE;
            case 12:
                showMuteReasonMenu((View) obj);
                return UnitResult.INSTANCE;
            case 13: {
                app.lazy.ListBuilder LazyColumn = (app.lazy.ListBuilder) obj;
                Checks.checkParameter(LazyColumn, "$this$LazyColumn");
                LineChartDataSet dataSet = (LineChartDataSet) this.third;
                p0.ComposableBlock header = com.bumptech.glide.e_2.p(1254704195, new a0.ItemLambda(8, dataSet), true);
                // Variant 13 records the header's index as the current interval count before
                // adding the header, so the sticky index points at the header itself; the index
                // list is created on first use.
                ArrayList stickyHeaderIndices = LazyColumn.stickyHeaderIndices;
                if (stickyHeaderIndices == null) {
                    stickyHeaderIndices = new ArrayList<>();
                    LazyColumn.stickyHeaderIndices = stickyHeaderIndices;
                }
                stickyHeaderIndices.add(Integer.valueOf(LazyColumn.intervals.size));
                LazyColumn.item(null, null, header);
                DateFormat dateFormat = DateFormat.getDateInstance(3);
                long size = ComposeUtils.packedSize(12);
                Collection collection = (Collection) uf.Converters.toCollection((app.chart.DateRangeSummary) this.first);
                // The rows combine the second list with the items converted from the first
                // summary. Each row gets its key from ItemKeyLambda and is drawn by SummaryRowItem
                // with the data set, the size and a date format of style 3, which is
                // DateFormat.SHORT.
                ArrayList list = kf.CollectionUtils.plus((Iterable) (List) this.second, collection);
                LazyColumn.items(list.size(), new ItemKeyLambda(3, list),
                        com.bumptech.glide.e_2.p(-1091073711, new SummaryRowItem(list, dataSet, size, dateFormat), true));
                return UnitResult.INSTANCE;
            }
            case 14: {
                Integer sessionId = (Integer) obj;
                uf.IntHolder sessionHolder = (uf.IntHolder) this.first;
                Checks.checkExpression(sessionId, "sessionId");
                // Variant 14 stores the session id in the shared holder, then adds the dialog
                // fragment under the tag "dialog" through a new transaction on the host activity's
                // fragment manager.
                sessionHolder.value = sessionId;
                r0_2 fragmentManager = ((SplitInstallHelper) this.second).hostActivity.C();
                fragmentManager.getClass();
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                transaction.g(0, (app.listeners.CustomDialogFragment) this.third, "dialog", 1);
                transaction.e(true);
                return UnitResult.INSTANCE;
            }
            case 15: {
                app.bill.MonthlySummary monthlySummary = (app.bill.MonthlySummary) obj;
                Checks.checkParameter(monthlySummary, "tmp");
                Map cache = ((app.bookkeeping.daily.DateRangeViewModel) this.first).cache;
                String targetMonth = (String) this.second;
                Checks.checkExpression(targetMonth, "targetMonth");
                // Variant 15 caches the summary under its month before notifying each live data in
                // third; a repeated month replaces the earlier summary.
                cache.put(targetMonth, monthlySummary);
                for (androidx.lifecycle.d0_2 liveData : (androidx.lifecycle.d0_2[]) this.third) {
                    liveData.k(monthlySummary);
                }
                return UnitResult.INSTANCE;
            }
            case 16:
                showMuteReasonMenu((View) obj);
                return UnitResult.INSTANCE;
            default: {
                // The default variant delivers second to the callback in first. A non-null
                // UndeliveredElementException is handed to CoroutineErrors.handle with the
                // captured context rather than thrown here.
                UndeliveredElementException undelivered = dg.ElementCallbacks.deliver((Callback) this.first, this.second, null);
                if (undelivered != null) {
                    app.measurement.CoroutineErrors.handle((nf.TaskContext) this.third, undelivered);
                }
                return UnitResult.INSTANCE;
            }
        }
    }

    /**
     * Runs the captured SQL with the captured arguments as selection args, reads the rows with
     * DailyItemDb.readItems, and closes the cursor before queuing the callback on
     * DailyItemDb.workQueueKey. Variant 10 takes its SQL from a ResultHolder and gives the
     * callback only the rows; other variants also pass a count.
     */
    public final void queryDatabase(SQLiteDatabase database) {
        switch (this.variant) {
            case 10: {
                Checks.checkParameter(database, "it");
                Cursor cursor = database.rawQuery((String) ((uf.ResultHolder) this.first).value, (String[]) ((Collection) (List) this.second).toArray(new String[0]));
                Checks.checkExpression(cursor, "cursor");
                ArrayList items = app.dbwork.DailyItemDb.readItems(cursor);
                cursor.close();
                app.ads.LifecycleDispatcher dispatcher = app.dbwork.DailyItemDb.workQueueKey;
                Callback callback = (Callback) this.third;
                app.ads.TaskQueues.execute(dispatcher, new app.dbwork.ListNotifier(callback, items, 0));
                return;
            }
            default: {
                Checks.checkParameter(database, "it");
                Cursor cursor = database.rawQuery((String) this.first, (String[]) ((Collection) (List) this.second).toArray(new String[0]));
                Checks.checkExpression(cursor, "cursor");
                ArrayList items = app.dbwork.DailyItemDb.readItems(cursor);
                cursor.close();
                uf.IntHolder count = new uf.IntHolder();
                count.value = items.size();
                // With no matching rows the count falls back to the whole DailyItem table; for
                // example, a filter matching 0 of 120 rows reports 120. count(*) always returns
                // one row, so moveToFirst finds it.
                if (items.isEmpty()) {
                    cursor = database.rawQuery("select count(*) from DailyItem", new String[0]);
                    cursor.moveToFirst();
                    count.value = cursor.getInt(0);
                    cursor.close();
                }
                app.ads.LifecycleDispatcher dispatcher = app.dbwork.DailyItemDb.workQueueKey;
                app.ads.TaskQueues.execute(dispatcher, new androidx.emoji2.text.n_2((tf.Callback2) this.third, items, count, 6));
                return;
            }
        }
    }

    /**
     * Builds a popup on the clicked view with one entry per mute reason of the captured ad, in
     * list order; an ad with no reasons gives an empty menu. Variant 12 wires the listener to a
     * category fragment with kind 1, and the other variant wires it to an ad view with kind 2.
     */
    public final void showMuteReasonMenu(View view) {
        switch (this.variant) {
            case 12: {
                Checks.checkParameter(view, "it");
                w2_2 popupMenu = new w2_2(view.getContext(), view);
                l9.NativeAdHandle nativeAd = (l9.NativeAdHandle) this.first;
                ArrayList reasons = ((sm) nativeAd).d;
                Checks.checkExpression(reasons, "unifiedNativeAd.muteThisAdReasons");
                for (MuteReason reason : (ArrayList<MuteReason>) reasons) {
                    popupMenu.a.add(reason.description);
                }
                popupMenu.d = new billing.MuteMenuListener(nativeAd, (TemplateView) this.second, (CategorySettingActivityFragment) this.third, 1);
                k.PopupHelper helper = popupMenu.c;
                boolean shown = true;
                // If the popup is already showing, nothing more is done. Otherwise it is shown
                // only when the helper has an anchor, and a missing anchor throws
                // IllegalStateException.
                if (!helper.isShowing()) {
                    if (helper.anchor == null) {
                        shown = false;
                    } else {
                        helper.showPopup(0, 0, false, false);
                    }
                }
                if (!shown) {
                    throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                }
                return;
            }
            default: {
                Checks.checkParameter(view, "it");
                w2_2 popupMenu = new w2_2(view.getContext(), view);
                l9.NativeAdHandle nativeAd = (l9.NativeAdHandle) this.first;
                ArrayList reasons = ((sm) nativeAd).d;
                Checks.checkExpression(reasons, "unifiedNativeAd.muteThisAdReasons");
                for (MuteReason reason : (ArrayList<MuteReason>) reasons) {
                    popupMenu.a.add(reason.description);
                }
                popupMenu.d = new billing.MuteMenuListener(nativeAd, (TemplateView) this.second, (app.ads2.DelegatingAdView) this.third, 2);
                k.PopupHelper helper = popupMenu.c;
                boolean shown = true;
                if (!helper.isShowing()) {
                    if (helper.anchor == null) {
                        shown = false;
                    } else {
                        helper.showPopup(0, 0, false, false);
                    }
                }
                if (!shown) {
                    throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                }
                return;
            }
        }
    }
}
