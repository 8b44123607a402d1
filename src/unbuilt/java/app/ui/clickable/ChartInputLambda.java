/*
 * Serves two callbacks, chosen by the constructor that built the object. Kind 0 handles focus
 * events: it stores the focus flag, then either starts the job in p0 and launches ExpandLambda, or
 * cancels the stored job and launches CollapseLambda, both in the scope held in p4. Kind 1 fills a
 * lazy list with a chart header, then one row per entry of the first list or a summary item when
 * that list is empty. Fields are read into locals whose names do not match (p1 holds this.p2, p5
 * holds this.p1), so each branch's casts follow its own constructor.
 */
package app.ui.clickable;

import com.torrenix.ui.chart.v2.ChartActivity;

import app.chart.ChartItemContent;

import app.chart.ChartListItemLambda;

import app.chart.SummaryComposables;

import app.lazy.LazyItemBlock;

import app.lazy.LazyListScope;

import app.measurement.Intrinsics;

import app.ui2.MutableState;

import app.ui.scroll.ScrollState;

import app.flow.FlowSourceHolder;

import app.jobs.JobHandle;

import app.coroutines.CoroutineScopeHolder;

import app.material.ChartState;

import app.functions.Callback;

import app.lang.LambdaBase;

import app.core.UnitResult;

import app.focus.FocusEvent;

import app.focus.FocusEventState;

import app.state.StateHolder;

import app.flags.AdFlagStore;

import java.text.DateFormat;
import java.util.Collection;
import java.util.List;

public final class ChartInputLambda extends LambdaBase implements Callback {

    public final int kind;
    public final Object p0;
    public final Object p1;
    public final Object p2;
    public final Object p3;
    public final CoroutineScopeHolder p4;
    public final Object p5;
    public final Object p6;

    public ChartInputLambda(List p0, Integer p1, List p2, ChartActivity p3, CoroutineScopeHolder p4, ChartState p5, DateFormat p6) {
        super(1);
        this.kind = 1;
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
        this.p6 = p6;
    }

    /**
     * Stores arguments crosswise: the scope goes to p4, and the StateHolders p2, p3 and p4 go to
     * fields p1, p2 and p3. invoke reads these as the focus, job and expanded states.
     */
    public ChartInputLambda(JobHandle p0, CoroutineScopeHolder p1, StateHolder p2, StateHolder p3, StateHolder p4, FlowSourceHolder p5, ScrollState p6) {
        super(1);
        this.kind = 0;
        this.p0 = p0;
        this.p4 = p1;
        this.p1 = p2;
        this.p2 = p3;
        this.p3 = p4;
        this.p5 = p5;
        this.p6 = p6;
    }

    @Override
    public final Object invoke(Object p0) {
        UnitResult unit = UnitResult.INSTANCE;
        int kind = this.kind;
        Object p6 = this.p6;
        Object data = this.p0;
        Object p1 = this.p2;
        Object p2 = this.p3;
        Object p3 = this.p5;
        Object p5 = this.p1;
        switch (kind) {
            case 0:
                FocusEvent event = (FocusEvent) p0;
                Intrinsics.checkNotNullParameter(event, "it");
                StateHolder focusedState = (StateHolder) p5;
                // The focus flag is written first and selected is read back from the same holder,
                // so the branch follows the value just stored.
                Boolean focused = ((FocusEventState) event).isFocused();
                ((MutableState) focusedState).setValue(focused);
                boolean selected = SortableEntry.isSelected(focusedState);
                CoroutineScopeHolder coroutineScope = this.p4;
                if (selected) {
                    StateHolder jobState = (StateHolder) p1;
                    // job may be null. It is then not started, but null is still stored in the job
                    // state, replacing what was there.
                    JobHandle job = (JobHandle) data;
                    if (job != null) {
                        job.start();
                    }
                    ((MutableState) jobState).setValue(job);
                    StateHolder expandedState = (StateHolder) p2;
                    FlowSourceHolder flowSource = (FlowSourceHolder) p3;
                    ScrollState scroll = (ScrollState) p6;
                    // The expansion gets the expanded state, the flow source and the scroll state,
                    // and is handed to the scope without waiting for it.
                    Intrinsics.launch(coroutineScope, null, null, new ExpandLambda(expandedState, flowSource, scroll, null), 3);
                } else {
                    // Losing focus cancels the job stored earlier, if any, and resets the holder
                    // to null, so no cancelled job is kept.
                    MutableState secondValue = (MutableState) (StateHolder) p1;
                    JobHandle value = (JobHandle) secondValue.getValue();
                    if (value != null) {
                        value.cancel();
                    }
                    secondValue.setValue(null);
                    StateHolder expandedState = (StateHolder) p2;
                    FlowSourceHolder flowSource = (FlowSourceHolder) p3;
                    // The collapse gets only the flow source and the expanded state; the scroll
                    // state is used only when expanding.
                    Intrinsics.launch(coroutineScope, null, null, new CollapseLambda(flowSource, expandedState, null), 3);
                }
                return unit;
            default:
                LazyListScope listScope = (LazyListScope) p0;
                Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
                Integer integer = (Integer) p5;
                List list = (List) p1;
                ChartActivity activity = (ChartActivity) p2;
                CoroutineScopeHolder chartScope = this.p4;
                ChartState chartState = (ChartState) p3;
                DateFormat format = (DateFormat) p6;
                // The header item is always added first, before the rows or the summary.
                listScope.item(null, null, com.bumptech.glide.e_2.p(494731650, new ChartItemContent(integer, list, activity, chartScope, chartState, format), true));
                List listData = (List) data;
                // With four entries, items(4, ...) adds four rows after the header. With none,
                // only the summary item follows.
                if (!((Collection) listData).isEmpty()) {
                    // The rows use AdFlagStore.DEFAULT with listData in ChartListItemLambda, and
                    // LazyItemBlock for each row's content.
                    AdFlagStore flagStore = AdFlagStore.DEFAULT;
                    listScope.items(listData.size(), new ChartListItemLambda(flagStore, listData, 0), com.bumptech.glide.e_2.p(-632812321, new LazyItemBlock(listData, 1, activity), true));
                } else {
                    listScope.item(null, null, SummaryComposables.summaryLambda);
                }
                return unit;
        }
    }
}
