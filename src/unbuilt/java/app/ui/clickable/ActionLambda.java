/*
 * Packs many zero-argument callbacks into one class selected by kind, with p0 and p1 typed by the
 * casts of each branch. invoke sends kinds 0, 1 and 3 to evaluate, which yields a Boolean, and
 * builds a value itself for kinds 2, 4 and 14. Every other kind goes to run for its side effect
 * and returns UnitResult. The second constructor fixes kind 1 and stores its arguments crosswise
 * to match evaluate's casts. run's default branch records a bill-submission event, then passes the
 * activity and a new BudgetTask to L0.
 */
package app.ui.clickable;

import com.torrenix.ui.backup.BackupActivity;
import com.torrenix.ui.chart.v2.ChartActivity;
import com.torrenix.ui.daily.DailyInputActivity;
import com.google.api.services.drive.model.File;

import android.content.Context;

import app.chart.FinishActivityContinuation;

import app.ui2.MutableState;
import app.ui2.ValueHolder;
import app.ui2.ItemRegistration;
import app.ui2.ItemRegistrationImpl;
import app.ui2.ItemRegistry;
import app.ui2.ItemTarget;

import app.collection.ItemList;

import app.measurement.Intrinsics;

import app.util.AppHelpers;
import app.util.LayoutCoordinates;

import app.layout.LayoutParams;

import app.layout.ModifierNode;

import app.ui.scroll.DefaultBringIntoViewNode;

import ads.client.LayoutKt;

import app.draw.DrawDelegate;
import app.draw.DrawResult;

import app.modifier.DrawHost;

import app.graphics.GraphicsLayer;
import app.graphics.GraphicsLayerScope;

import app.geometry.FrameTimeKey;
import app.geometry.FrameTimeValue;

import app.sizes.FrameTimeUtils;

import app.input.Invalidation;

import app.state.StateFlowSource;
import app.state.StateHolder;

import billing.BudgetTask;

import app.bill.Bill;
import app.bill.Category;
import app.bill.CategoryType;

import app.helpers.FlowHelper;

import app.lang.ActionBarHelper;
import app.lang.LambdaBase;
import app.lang.ResultHolder;

import app.focus.FocusNode;

import app.focus.FocusSource;

import tasks.FocusStates;

import app.functions.Callback;
import app.functions.Callback0;

import app.coroutines.CoroutineScopeHolder;

import app.material.SheetState;
import app.material.SheetValue;
import app.material.SheetCloseLambda;

import app.material.ItemListState;
import app.material.ListItem;

import app.core.PagedResult;
import app.core.UnitResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import app.ranges.IntRange;
import app.ranges.MathIterator;

public final class ActionLambda extends LambdaBase implements Callback0 {

    public final int kind;
    public final Object p0;
    public final Object p1;

    public ActionLambda(Object p0, int kind, Object p1) {
        super(0);
        this.kind = kind;
        this.p0 = p0;
        this.p1 = p1;
    }

    /**
     * The FocusNode goes into p1 and the StateHolder into p0, the layout that evaluate's kind 1
     * casts expect.
     */
    public ActionLambda(FocusNode p0, StateHolder p1) {
        super(0);
        this.kind = 1;
        this.p1 = p0;
        this.p0 = p1;
    }

    /**
     * Kind 0 is true when the held state is true. Only when it is false is the Callback0 in p1
     * invoked, because || short-circuits.
     */
    public final Boolean evaluate() {
        int kind = this.kind;
        Object p1 = this.p1;
        Object p0 = this.p0;
        switch (kind) {
            case 0:
                return (Boolean) ((MutableState) (StateHolder) p0).getValue() || (Boolean) ((Callback0) p1).invoke();
            case 1:
                ((FocusNode) p1).setFocusState(FocusStates.INACTIVE);
                return SortableEntry.isSelected((StateHolder) p0);
            // Reached from invoke only by kind 3. A launch happens only when the store maps
            // SheetValue.Closed to true, and a missing entry would unbox null and throw. TRUE is
            // returned whether or not anything was launched.
            default:
                SheetState sheetState = (SheetState) p0;
                if ((Boolean) sheetState.holder.store.get(SheetValue.Closed)) {
                    Intrinsics.launch((CoroutineScopeHolder) p1, null, null, new SheetCloseLambda(sheetState, null), 3);
                }
                return Boolean.TRUE;
        }
    }

    public final void run() {
        int kind = this.kind;
        // i is the write position in kind 5's compaction and the loop counter in kind 7.
        int i = 0;
        Object p0 = this.p0;
        Object p1 = this.p1;
        switch (kind) {
            case 5:
                LayoutKt.checkIsNull(p0);
                ItemListState itemState = (ItemListState) p1;
                // Kind 5 compacts items in place when anchor is not null: entries whose key equals
                // null are skipped and the rest slide down in order. Example: [A, B with null key,
                // C] keeps A at 0 and moves C to 1, so i ends at 2 and the surplus last slot is
                // removed, leaving [A, C].
                if (!Intrinsics.areEqual(null, itemState.anchor)) {
                    ArrayList items = itemState.items;
                    LayoutKt.checkIsNull(p0);
                    Intrinsics.checkNotNullParameter(items, "<this>");
                    MathIterator it = new IntRange(0, ActionBarHelper.getLastIndex(items)).iterator();
                    while (it.hasNext) {
                        int index = it.nextInt();
                        Object item;
                        Object current = item = items.get(index);
                        ListItem listItem = (ListItem) item;
                        Intrinsics.checkNotNullParameter(listItem, "it");
                        if (Boolean.valueOf(Intrinsics.areEqual(listItem.key, null))) {
                            continue;
                        }
                        if (i != index) {
                            items.set(i, current);
                        }
                        i++;
                    }
                    // Removal runs from the last index down to i, so no element still to be
                    // removed shifts position.
                    if (i < items.size()) {
                        int lastIndex = ActionBarHelper.getLastIndex(items);
                        if (i <= lastIndex) {
                            while (true) {
                                items.remove(lastIndex);
                                if (lastIndex == i) {
                                    break;
                                }
                                lastIndex--;
                            }
                        }
                    }
                    // After compaction, the registration is unregistered only when it exists and
                    // its registry is set.
                    ItemRegistration registration = itemState.registration;
                    if (registration != null) {
                        ItemRegistrationImpl registrationImpl = (ItemRegistrationImpl) registration;
                        ItemRegistry registry = registrationImpl.registry;
                        if (registry != null) {
                            registry.unregister(registrationImpl, null);
                        }
                    }
                }
                return;
            case 6:
                LayoutKt.checkIsNull(p1);
                // Kind 6 never returns normally; if checkIsNull comes back, throw null raises a
                // NullPointerException.
                throw null;
            case 7:
                ItemList list = (ItemList) p0;
                ItemTarget target = (ItemTarget) p1;
                // size is read once before the loop, so elements added to list during the loop are
                // not visited.
                int size = list.size;
                for (; i < size; i++) {
                    Object element = list.get(i);
                    ((ItemRegistry) target).add(element);
                }
                return;
            case 8:
                FlowHelper.collectIn(((StateFlowSource) p0).flow, (Callback0) p1);
                return;
            case 9:
                ((ResultHolder) p0).value = ((FocusSource) p1).read();
                return;
            case 10:
                // Kind 10 puts params on the delegate's shared DrawResult, runs the delegate's
                // scope on it, and demands that result is set afterwards, or throws
                // IllegalStateException. The getClass calls serve only as null checks.
                DrawDelegate delegate = (DrawDelegate) (DrawHost) p0;
                LayoutParams params = (LayoutParams) p1;
                delegate.getClass();
                Intrinsics.checkNotNullParameter(params, "params");
                DrawResult drawResult = delegate.result;
                drawResult.getClass();
                drawResult.params = params;
                drawResult.getClass();
                delegate.scope.invoke(drawResult);
                drawResult.getClass();
                if (drawResult.result != null) {
                    return;
                }
                throw new IllegalStateException("DrawResult not defined, did you forget to call onDraw?".toString());
            case 11:
                ModifierNode modifierNode = (ModifierNode) p0;
                GraphicsLayer layer = (GraphicsLayer) p1;
                GraphicsLayerScope scope = ModifierNode.DEFAULT_SCOPE;
                modifierNode.setGraphicsLayer(layer);
                return;
            case 12:
                MutableState state = (MutableState) (StateHolder) p0;
                // Kind 12 flips the Boolean, for example false to true, and only then marks p1
                // invalidated, so the flag is raised after the new value is stored.
                state.setValue(!(Boolean) state.getValue());
                ((Invalidation) p1).invalidated = true;
                return;
            case 13:
                BackupActivity.onDriveFileSelected((BackupActivity) p0, (File) p1);
                return;
            case 15:
                // The continuation is handed to the scope in p0; run returns without waiting for
                // it.
                Intrinsics.launch((CoroutineScopeHolder) p0, null, null, new FinishActivityContinuation((ChartActivity) p1, null), 3);
                return;
            case 16:
                ((androidx.lifecycle.d0_2) p0).k(!(Boolean) ((ValueHolder) p1).getValue());
                return;
            default:
                Bill bill = (Bill) p0;
                Category category = bill.category;
                // A CategoryType other than INCOME or EXPENSES throws NoWhenBranchMatchedException
                // before anything is reported.
                Intrinsics.checkNotNull(category);
                CategoryType type = category.getType();
                String typeLabel;
                switch (type) {
                    case INCOME:
                        typeLabel = "收入";
                        break;
                    case EXPENSES:
                        typeLabel = "支出";
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // A LinkedHashMap keeps a_type before a_new in the reported event. Each key gets
                // one of two fixed labels, chosen by the category type and by hasIntentItem.
                Map map = new LinkedHashMap();
                map.put("a_type", typeLabel);
                DailyInputActivity activity = (DailyInputActivity) p1;
                boolean hasIntent = activity.hasIntentItem;
                String actionLabel;
                if (hasIntent) {
                    actionLabel = "编辑";
                } else if (!hasIntent) {
                    actionLabel = "新建";
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                map.put("a_new", actionLabel);
                Context applicationContext = activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "this.applicationContext");
                // The event is reported before L0 is called, so it is recorded even if that step
                // fails.
                AppHelpers.reportEvent(applicationContext, "UM_KEY_CLICKED_SUBMIT_DAILY_ITEM", map);
                com.bumptech.glide.d_2.L0(activity, "记账完成", new BudgetTask(activity, 9, bill));
                return;
        }
    }

    @Override
    public final Object invoke() {
        // Every kind served by run returns this shared UnitResult; the other kinds return their
        // own value.
        UnitResult unit = UnitResult.INSTANCE;
        int kind = this.kind;
        Object p1 = this.p1;
        Object p0 = this.p0;
        switch (kind) {
            case 0:
                return (Boolean) evaluate();
            case 1:
                return (Boolean) evaluate();
            case 2:
                // Kind 2 returns p0 when it is set. Otherwise it builds a FrameTimeValue from the
                // time of the node's attached coordinates, converted to nanoseconds, or returns
                // null when no coordinates are attached.
                FrameTimeValue value = (FrameTimeValue) p0;
                if (value == null) {
                    LayoutCoordinates coords = ((DefaultBringIntoViewNode) p1).getAttachedCoordinates();
                    value = null;
                    if (coords != null) {
                        long nanos = FrameTimeUtils.toNanos(coords.getTime());
                        value = FrameTimeUtils.create(FrameTimeKey.KEY, nanos);
                    }
                }
                return value;
            case 3:
                return (Boolean) evaluate();
            case 4:
                // A new SheetState is built on every call, so repeated invocations never share
                // one.
                return new SheetState((SheetValue) p0, (Callback) p1);
            case 5:
                run();
                return unit;
            case 6:
                run();
                return unit;
            case 7:
                run();
                return unit;
            case 8:
                run();
                return unit;
            case 9:
                run();
                return unit;
            case 10:
                run();
                return unit;
            case 11:
                run();
                return unit;
            case 12:
                run();
                return unit;
            case 13:
                run();
                return unit;
            case 14:
                // Builds a fresh PagedResult from p0 and p1 on each call; nothing is cached.
                return new PagedResult((List) p0, (Integer) p1);
            case 15:
                run();
                return unit;
            case 16:
                run();
                return unit;
            default:
                run();
                return unit;
        }
    }

}
