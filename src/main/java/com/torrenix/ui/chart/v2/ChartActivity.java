/*
 * Shows a chart screen whose data comes from a SQL query built from a list of filter arguments
 * kept in LiveData. The constructor seeds that list with a date range and a category filter
 * holding every expense and income category. addCategories and removeCategories replace the
 * category filter, and loadDailyItems turns the list into a query run through BackgroundExecutor,
 * with an IncomeExpenseSplitter as the callback. renderContent observes the selected tab, the
 * loaded chart items and the filter list, draws them in a lazy column and hosts two modal bottom
 * sheets. onCreate installs the Compose content, starts the first load and registers for delete
 * and update notifications, which onDestroy unregisters.
 */
package com.torrenix.ui.chart.v2;

import app.bill.Bill;
import app.bill.Category;
import app.bill.CategoryStore;
import app.bill.CategoryType;
import app.ads.LifecycleDispatcher;
import app.ads.TaskQueues;
import app.chart.CallbackObserver;
import app.chart.CategoryFilterArgs;
import app.chart.CategorySummary;
import app.chart.ChartDataSetBase;
import app.chart.ChartDisposeEffect;
import app.chart.ChartItem;
import app.chart.ChartRefreshListener;
import app.chart.ChoiceState;
import app.chart.ComposeDp;
import app.chart.DateRangeFilterArgs;
import app.chart.IncomeExpenseSplitter;
import app.chart.LineChartDataSet;
import app.chart.NotHalfExpandedCheck;
import app.chart.NotHalfExpandedPredicate;
import app.chart.PieChartDataSet;
import app.chart.SummaryComposables;
import kotlin.jvm.internal.Intrinsics;
import app.splash.ThemedActivity;
import app.ui.BookkeepingLambda;
import app.ui.clickable.ChartInputLambda;
import lambdas.ContentUpdater;
import lambdas.FilteredListLambda;
import app.util.AppHelpers;

import android.os.Bundle;
import android.util.Range;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material.ModalBottomSheetValue;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.livedata.LiveDataAdapterKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import kotlinx.coroutines.CoroutineScope;

import composable.ChartLambda;

import app.dbwork.DailyItemDb;
import app.lambdas.MultiLambda;

import events.Analytics;

import storage.BackgroundExecutor;

import com.google.android.material.color.MaterialColors;
import com.hg.moneymanager.budgetapp.R;

import runtime.ContentLambda;
import runtime.SheetLambda;
import app.ui2.SortComparator;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Activity that owns the chart screen state. Its mutable state lives in LiveData fields or the
 * sheetStates map, so composables and observers read the same values.
 */
public final class ChartActivity extends ThemedActivity {

    /**
     * Index of the tab that shows pie data. It is also the initial value of selectedTab and the
     * fallback used when renderContent observes it.
     */
    public static final int DEFAULT_TAB = 0;

    /**
     * Currently selected tab index, starting at DEFAULT_TAB. renderContent uses it to choose
     * between pie and line data sets.
     */
    public final MutableLiveData<Integer> selectedTab;

    /**
     * Expansion choice, starting at ChoiceState.NO. onCreate attaches an observer to it.
     */
    public final MutableLiveData<ChoiceState> expandState;

    /**
     * Chart data sets for the current filters. The field starts with no value, so renderContent
     * falls back to an empty list until one is set.
     */
    public final MutableLiveData<List<ChartItem>> dailyItems = new MutableLiveData<>();

    /**
     * Expense categories read from CategoryStore once at construction. They seed the initial
     * category filter and are passed to the summary sheet content.
     */
    public final List<Category> expenseItems;

    /**
     * Income categories read once at construction. They are used the same way as expenseItems and
     * come first in the list given to the summary sheet.
     */
    public final List<Category> incomeItems;

    /**
     * Listener registered in onCreate for delete notifications. It is kept so that onDestroy can
     * remove the same instance.
     */
    public ChartRefreshListener deleteListener;

    /**
     * Listener registered in onCreate for update notifications. It is kept for removal in
     * onDestroy.
     */
    public ChartRefreshListener updateListener;

    /**
     * Despite the name, this holds filter arguments, not chart data: one DateRangeFilterArgs plus
     * other ChartDataSetBase filters such as one CategoryFilterArgs. loadDailyItems needs the date
     * range filter to be present.
     */
    public final MutableLiveData<List<ChartDataSetBase>> chartItems;

    /**
     * Keyed holder for sheet-related state. It starts with an empty list under
     * "dailyItem_list_4_show" and receives the edit sheet state under "bottom_sheet_state" on
     * every run of renderContent.
     */
    public final LinkedHashMap<String, Object> sheetStates;

    public ChartActivity() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("dailyItem_list_4_show", EmptyList.INSTANCE);
        this.sheetStates = map;
        this.expenseItems = CategoryStore.getExpenses();
        this.incomeItems = CategoryStore.getIncome();
        MutableLiveData<List<ChartDataSetBase>> chartItems = new MutableLiveData<>();
        List<ChartDataSetBase> list = new ArrayList<>();
        Date date = new Date();
        // monthRange returns two millisecond values computed from the configured first day of
        // month and now. The loop below turns each one into a Date, and the first becomes the
        // range start and the last the range end.
        Pair monthRange = AppHelpers.monthRange(CategoryStore.getFirstDayOfMonth(), date);
        Iterable longs = (Iterable) CollectionsKt.listOf(monthRange.getFirst(), monthRange.getSecond());
        ArrayList<Date> dates = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(longs, 10));
        for (Number number : (Iterable<Number>) longs) {
            long longValue = number.longValue();
            Date date2 = new Date();
            date2.setTime(longValue);
            dates.add(date2);
        }
        Date start = CollectionsKt.first(dates);
        Date end = CollectionsKt.last(dates);
        // android.util.Range throws IllegalArgumentException when the end is before the start, so
        // monthRange must return the two values in order.
        Range<Date> range = new Range<>(start, end);
        list.add(new DateRangeFilterArgs(range));
        Collection collection = (Collection) this.incomeItems;
        // All categories start selected. toSet drops duplicates and keeps its insertion order, so
        // expense categories come first, then income.
        Set set = CollectionsKt.toSet(CollectionsKt.plus((Iterable) this.expenseItems, collection));
        list.add(new CategoryFilterArgs(set));
        chartItems.setValue(list);
        this.chartItems = chartItems;
        MutableLiveData<Integer> selectedTab = new MutableLiveData<>();
        selectedTab.setValue(0);
        this.selectedTab = selectedTab;
        MutableLiveData<ChoiceState> expandState = new MutableLiveData<>();
        expandState.setValue(ChoiceState.NO);
        this.expandState = expandState;
    }

    public static final void showContent(ChartActivity chartActivity, List channelMap, CoroutineScope scope, ModalBottomSheetState sheetState, Composer composer, int changed) {
        // getClass() makes a null activity fail here with NullPointerException before any
        // composition work starts.
        chartActivity.getClass();
        Composer composerImpl = composer;
        // The restart group lets Compose rerun only this function. The scope registered at the end
        // re-enters it through ChartLambda with the same arguments.
        composerImpl.startRestartGroup(1588408667);
        Modifier modifier = ComposeDp.heightIn(Modifier.Companion, Float.NaN, 300);
        float padding = 16;
        // The list is capped at a height of 300 and padded by 16 on three sides and 0 on the last.
        // Its rows are built by BookkeepingLambda from channelMap, the scope and the sheet state.
        LazyDslKt.LazyColumn(ComposeDp.padding(modifier, padding, padding, padding, 0), null, null, false, null, null, null, false,
                new BookkeepingLambda(channelMap, chartActivity, scope, sheetState, 7), composerImpl, 6, 254);
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ChartLambda(chartActivity, channelMap, scope, sheetState, changed, 1));
        }
    }

    public final void renderContent(PaddingValues innerPadding, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(innerPadding, "innerPadding");
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1986591126);
        // observeAsState starts at DEFAULT_TAB and recomposes this function whenever selectedTab
        // changes.
        Integer selectedTab = (Integer) ((State) LiveDataAdapterKt.observeAsState(this.selectedTab, DEFAULT_TAB, composerImpl, 8)).getValue();
        MutableLiveData<List<ChartItem>> dailyItems = this.dailyItems;
        EmptyList emptyList = EmptyList.INSTANCE;
        Object dataSetValue = LiveDataAdapterKt.observeAsState((LiveData) dailyItems, emptyList, composerImpl, 8).getValue();
        Iterable dataSet = (Iterable) dataSetValue;
        ArrayList filtered = new ArrayList<>();
        for (Object element : dataSet) {
            ChartItem item = (ChartItem) element;
            // The first tab shows pie data, any other tab line data
            if (selectedTab == null || selectedTab.intValue() != DEFAULT_TAB ? item instanceof LineChartDataSet : item instanceof PieChartDataSet) {
                filtered.add(element);
            }
        }
        composerImpl.startReplaceableGroup(511388516);
        // The derived pair is rebuilt only when the filtered list or the tab differs from the last
        // composition by equality. Otherwise the remembered state is reused.
        boolean invalid = composerImpl.changed(filtered) | composerImpl.changed(selectedTab);
        Object remembered = composerImpl.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (invalid || remembered == empty) {
            remembered = SnapshotStateKt.derivedStateOf(new FilteredListLambda(filtered, 14, selectedTab));
            composerImpl.updateRememberedValue(remembered);
        }
        composerImpl.endReplaceableGroup();
        State dataSetFilter = (State) remembered;
        // The derived state yields a Pair. The first part is the data sets to draw and the second
        // is the tab they were filtered for.
        List filterList = (List) ((Pair) dataSetFilter.getValue()).getFirst();
        Integer filterType = (Integer) ((Pair) dataSetFilter.getValue()).getSecond();
        // Style 3 is DateFormat.SHORT, so dates render in the locale's short form.
        DateFormat dateTimeFormatter = DateFormat.getDateInstance(3);
        List dataSetArgs = (List) LiveDataAdapterKt.observeAsState((LiveData) this.chartItems, emptyList, composerImpl, 8).getValue();
        composerImpl.startReplaceableGroup(773894976);
        composerImpl.startReplaceableGroup(-492369756);
        // A coroutine scope tied to this composition is created once and remembered. It is
        // cancelled when the composition leaves, and it is passed with the sheet states to the
        // list and to the edit sheet content.
        Object scopeHolder = composerImpl.rememberedValue();
        if (scopeHolder == empty) {
            CoroutineScope compositionScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composerImpl);
            CompositionScopedCoroutineScopeCanceller holder = new CompositionScopedCoroutineScopeCanceller(compositionScope);
            composerImpl.updateRememberedValue(holder);
            scopeHolder = holder;
        }
        composerImpl.endReplaceableGroup();
        CoroutineScope bottomSheetScope = ((CompositionScopedCoroutineScopeCanceller) scopeHolder).getCoroutineScope();
        composerImpl.endReplaceableGroup();
        ModalBottomSheetValue hidden = ModalBottomSheetValue.Hidden;
        // The summary sheet state starts hidden and is remembered across compositions.
        ModalBottomSheetState bottomSheetState = ModalBottomSheetKt.rememberModalBottomSheetState(hidden, NotHalfExpandedPredicate.INSTANCE, true, composerImpl, 2 | (0 & 14));
        // The main list gets the filtered sets, their tab, the filter arguments, the sheet scope
        // and state, and the date formatter.
        LazyDslKt.LazyColumn(PaddingKt.padding(Modifier.Companion, innerPadding), null, null, false, null, null, null, false,
                new ChartInputLambda(filterList, filterType, dataSetArgs, this, bottomSheetScope, bottomSheetState, dateTimeFormatter), composerImpl, 0, 254);
        // Two remembered flags, both false at first, pair by index with the lists built below:
        // index 0 with incomeItems and index 1 with expenseItems.
        MutableState[] visibleStateArray = new MutableState[2];
        composerImpl.startReplaceableGroup(-492369756);
        Object firstVisible = composerImpl.rememberedValue();
        if (firstVisible == empty) {
            firstVisible = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            composerImpl.updateRememberedValue(firstVisible);
        }
        composerImpl.endReplaceableGroup();
        visibleStateArray[0] = (MutableState) firstVisible;
        composerImpl.startReplaceableGroup(-492369756);
        Object secondVisible = composerImpl.rememberedValue();
        if (secondVisible == empty) {
            secondVisible = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            composerImpl.updateRememberedValue(secondVisible);
        }
        composerImpl.endReplaceableGroup();
        visibleStateArray[1] = (MutableState) secondVisible;
        List visibleStates = CollectionsKt.listOf(visibleStateArray);
        List lists = CollectionsKt.listOf(new List[]{this.incomeItems, this.expenseItems});
        composerImpl.startReplaceableGroup(1303917514);
        // The summary sheet layout is composed only while its state is not hidden. Its top corners
        // are rounded by 16 and its bottom corners are square.
        if (bottomSheetState.getCurrentValue() != hidden) {
            float corner = 16;
            float flat = 0;
                        RoundedCornerShape shape = new RoundedCornerShape(ComposeDp.corner(corner), ComposeDp.corner(corner), ComposeDp.corner(flat), ComposeDp.corner(flat));
            ModalBottomSheetKt.ModalBottomSheetLayout((Function3) ComposableLambdaKt.composableLambda(composerImpl, 308489005, true, new ContentLambda(visibleStates, dataSetArgs, lists, this, 1)), null, bottomSheetState,
                    shape, 0.0F, 0L, 0L, 0L, (Function2) SummaryComposables.footerLambda, composerImpl, 100663814, 242);
        }
        composerImpl.endReplaceableGroup();
        // The edit sheet state is put into sheetStates on every composition, so code outside this
        // composable can reach the current instance.
        ModalBottomSheetState editSheetState = ModalBottomSheetKt.rememberModalBottomSheetState(hidden, NotHalfExpandedCheck.INSTANCE, true, composerImpl, 2 | (0 & 14));
        this.sheetStates.put("bottom_sheet_state", editSheetState);
        // The effect is keyed on the edit sheet state. If a new instance appears, the old effect
        // is disposed and a new one starts, and the effect is also disposed when it leaves the
        // composition.
        EffectsKt.DisposableEffect(editSheetState, new ChartDisposeEffect(this, 0), composerImpl, 0);
        // The edit sheet has the same shape as the summary sheet and is composed only while its
        // state is not hidden.
        if (editSheetState.getCurrentValue() != hidden) {
            float corner = 16;
            float flat = 0;
                        RoundedCornerShape shape = new RoundedCornerShape(ComposeDp.corner(corner), ComposeDp.corner(corner), ComposeDp.corner(flat), ComposeDp.corner(flat));
            ModalBottomSheetKt.ModalBottomSheetLayout((Function3) ComposableLambdaKt.composableLambda(composerImpl, 1879945750, true, new SheetLambda(this, bottomSheetScope, editSheetState, 4)), null, editSheetState,
                    shape, 0.0F, 0L, 0L, 0L, (Function2) SummaryComposables.emptyLambda, composerImpl, 100663814, 242);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart scope re-enters this function through ContentUpdater with the same
            // padding and change flags.
            endRestartGroup.updateScope(new ContentUpdater(this, innerPadding, changed, 15));
        }
    }

    public final void loadDailyItems() {
        // Reads the current filters. Nothing is loaded while the list is null.
        List dataSetArgs = (List) this.chartItems.getValue();
        if (dataSetArgs != null) {
            Iterable iterable = (Iterable) dataSetArgs;
            ArrayList dateArgsList = new ArrayList<>();
            for (Object element : iterable) {
                if (element instanceof DateRangeFilterArgs) {
                    dateArgsList.add(element);
                }
            }
            // first throws NoSuchElementException when no DateRangeFilterArgs is present, so the
            // filter list must always keep one.
            DateRangeFilterArgs dateArgs = (DateRangeFilterArgs) CollectionsKt.first(dateArgsList);
            // The date range opens the query, the remaining filters are appended as one bracketed group
            String sql = "select * from DailyItem where" + dateArgs.getLabel();
            ArrayList otherArgs = new ArrayList<>();
            for (Object element : iterable) {
                if (!(element instanceof DateRangeFilterArgs)) {
                    otherArgs.add(element);
                }
            }
            int index = 0;
            for (Object element : otherArgs) {
                int nextIndex = index + 1;
                ChartDataSetBase arg = (ChartDataSetBase) element;
                // Each label is appended as it is, so it must carry its own leading connector. For
                // example, with filters C1 and C2 the text becomes where<date>
                // and(amount=0<C1><C2>). With no extra filters, no group is added.
                if (index == 0) {
                    sql = sql + " and(amount=0";
                }
                String label = arg.getLabel();
                sql = sql + label;
                // The bracket is closed after the last non-date filter. With exactly one filter,
                // both the opening and the closing happen in the same pass.
                if (index == otherArgs.size() - 1) {
                    sql = sql + ")";
                }
                index = nextIndex;
            }
            ArrayList expenseArgs = new ArrayList<>();
            for (Object element : iterable) {
                if (element instanceof CategoryFilterArgs) {
                    expenseArgs.add(element);
                }
            }
            // hasExpense becomes true only if the first category filter contains at least one
            // category of type EXPENSES.
            CategoryFilterArgs expenseFilterArg = (CategoryFilterArgs) CollectionsKt.firstOrNull(expenseArgs);
            boolean hasExpense = false;
            if (expenseFilterArg != null) {
                Set categories = expenseFilterArg.categories;
                if (categories != null) {
                    for (Object category : (Iterable) categories) {
                        if (((Category) category).getType() == CategoryType.EXPENSES) {
                            hasExpense = true;
                            break;
                        }
                    }
                }
            }
            ArrayList incomeArgs = new ArrayList<>();
            for (Object element : iterable) {
                if (element instanceof CategoryFilterArgs) {
                    incomeArgs.add(element);
                }
            }
            // The same first CategoryFilterArgs is searched again, this time for an income
            // category. With no category filter, both flags stay false.
            CategoryFilterArgs incomeFilterArg = (CategoryFilterArgs) CollectionsKt.firstOrNull(incomeArgs);
            boolean hasIncome = false;
            if (incomeFilterArg != null) {
                Set categories = incomeFilterArg.categories;
                if (categories != null) {
                    for (Object category : (Iterable) categories) {
                        if (((Category) category).getType() == CategoryType.INCOME) {
                            hasIncome = true;
                            break;
                        }
                    }
                }
            }
            LifecycleDispatcher queue = DailyItemDb.workQueueKey;
            EmptyList emptyList = EmptyList.INSTANCE;
            // The callback gets the activity, both flags and the date filter used in the query.
            IncomeExpenseSplitter callback = new IncomeExpenseSplitter(this, hasExpense, hasIncome, dateArgs);
            // The query runs through BackgroundExecutor with an empty argument list, so every
            // value must already be in the SQL text.
            BackgroundExecutor.execute(new MultiLambda(sql, emptyList, callback, 11));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Background tint from the theme, or -1 if the attribute is missing. It is handed to the
        // composable content.
        int onBackgroundColor = MaterialColors.getColor(this, R.attr.home_main_bg_tint, -1);
        ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-1403604117, true, new layout.ActivityContent(this, onBackgroundColor, 3));
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Reuse an existing ComposeView, otherwise attach a new one and register the view-tree owners
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existing;
        // Only a ComposeView that is the first child of the content frame is reused. Any other
        // child leads to a new ComposeView being attached.
        if (childAt instanceof ComposeView) {
            existing = (ComposeView) childAt;
        } else {
            existing = null;
        }
        if (existing != null) {
            existing.setParentCompositionContext(null);
            existing.setContent((Function2) content);
        } else {
            ComposeView composeView = new ComposeView(this);
            composeView.setParentCompositionContext(null);
            composeView.setContent((Function2) content);
            View decorView = getWindow().getDecorView();
            // Each owner is set only when the decor view has none, so Compose can find a
            // lifecycle, a ViewModel store and a saved-state registry. Owners that already exist
            // stay in place.
            if (ViewTreeLifecycleOwner.get(decorView) == null) {
                ViewTreeLifecycleOwner.set(decorView, this);
            }
            if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
                ViewTreeViewModelStoreOwner.set(decorView, this);
            }
            if (ViewTreeSavedStateRegistryOwner.get(decorView) == null) {
                ViewTreeSavedStateRegistryOwner.set(decorView, this);
            }
            setContentView(composeView, layoutParams);
        }
        // The first load uses the filters seeded in the constructor.
        loadDailyItems();
        // LiveData delivers the current value to a new observer once the activity is started, so
        // this observer also receives the initial filter list.
        this.chartItems.observe(this, new CallbackObserver(new ChartDisposeEffect(this, 1)));
        this.expandState.observe(this, new CallbackObserver(new ChartDisposeEffect(this, 2)));
        Analytics events = Analytics.shared;
        LifecycleDispatcher deleteQueue = TaskQueues.createMainQueue();
        ChartRefreshListener deleteListener = new ChartRefreshListener(this, 0);
        // Each notification gets its own queue from TaskQueues and its own listener instance. The
        // instance is stored so onDestroy can remove it.
        events.addObserver("DeleteDailyItemNotification", deleteQueue, deleteListener);
        this.deleteListener = deleteListener;
        LifecycleDispatcher updateQueue = TaskQueues.createMainQueue();
        ChartRefreshListener updateListener = new ChartRefreshListener(this, 1);
        events.addObserver("UpdateDailyItemNotification", updateQueue, updateListener);
        this.updateListener = updateListener;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Analytics events = Analytics.shared;
        // Removes the listeners registered in onCreate, so the shared Analytics instance no longer
        // refers to this activity.
        events.removeObserver(this.updateListener);
        events.removeObserver(this.deleteListener);
    }

    public static final void addCategories(ChartActivity chartActivity, Set categories) {
        // Must run on the main thread, because LiveData.setValue requires it.
        MutableLiveData filterLiveData = chartActivity.chartItems;
        List dataSetArgs = (List) filterLiveData.getValue();
        CategoryFilterArgs current;
        if (dataSetArgs != null) {
            ArrayList result = new ArrayList<>();
            for (Object element : (Iterable) dataSetArgs) {
                if (element instanceof CategoryFilterArgs) {
                    result.add(element);
                }
            }
            current = (CategoryFilterArgs) CollectionsKt.firstOrNull(result);
        } else {
            current = null;
        }
        CategoryFilterArgs filterData;
        // Merges into an ordered set, so existing categories keep their order and new ones follow.
        // For example, {A, B} plus {B, C} gives {A, B, C}.
        if (current != null) {
            Set merged = new LinkedHashSet<>();
            merged.addAll((Collection) current.categories);
            merged.addAll((Collection) categories);
            filterData = new CategoryFilterArgs(merged);
        } else {
            // With no existing category filter, the given set is used directly.
            filterData = new CategoryFilterArgs(categories);
        }
        // Rebuilds the list with the other filters in their original order and the category filter
        // last. A null list gives just the category filter.
        ArrayList args = new ArrayList<>();
        List dataSetArgs2 = (List) filterLiveData.getValue();
        if (dataSetArgs2 != null) {
            ArrayList others = new ArrayList<>();
            for (Object element : (Iterable) dataSetArgs2) {
                if (!(element instanceof CategoryFilterArgs)) {
                    others.add(element);
                }
            }
            args.addAll(others);
        }
        args.add(filterData);
        // Setting the value notifies the observer registered in onCreate.
        filterLiveData.setValue(args);
    }

    public static final void removeCategories(ChartActivity chartActivity, Set categories) {
        // Must run on the main thread, like addCategories.
        MutableLiveData filterLiveData = chartActivity.chartItems;
        List dataSetArgs = (List) filterLiveData.getValue();
        CategoryFilterArgs filterData = null;
        CategoryFilterArgs current;
        if (dataSetArgs != null) {
            ArrayList result = new ArrayList<>();
            for (Object element : (Iterable) dataSetArgs) {
                if (element instanceof CategoryFilterArgs) {
                    result.add(element);
                }
            }
            current = (CategoryFilterArgs) CollectionsKt.firstOrNull(result);
        } else {
            current = null;
        }
        // For example, {A, B, C} minus {B} gives {A, C}. Removing every category still leaves a
        // filter, with an empty set.
        if (current != null) {
            Set remaining = new LinkedHashSet<>();
            remaining.addAll((Collection) current.categories);
            remaining.removeAll((Collection) categories);
            filterData = new CategoryFilterArgs(remaining);
        }
        ArrayList args = new ArrayList<>();
        List dataSetArgs2 = (List) filterLiveData.getValue();
        if (dataSetArgs2 != null) {
            ArrayList others = new ArrayList<>();
            for (Object element : (Iterable) dataSetArgs2) {
                if (!(element instanceof CategoryFilterArgs)) {
                    others.add(element);
                }
            }
            args.addAll(others);
        }
        // Requires an existing category filter. With none, filterData is still null here and
        // checkNotNull throws.
        Intrinsics.checkNotNull(filterData);
        args.add(filterData);
        filterLiveData.setValue(args);
    }

    // Groups the bills by category and computes each category's share of the total amount
    public static List buildCategoryStats(ArrayList bills) {
        // The map keeps categories in the order they first appear in bills.
        LinkedHashMap categoryMap = new LinkedHashMap<>();
        for (Object element : bills) {
            Category key = ((Bill) element).getCategory();
            Object categoryBills = categoryMap.get(key);
            if (categoryBills == null) {
                categoryBills = new ArrayList<>();
                categoryMap.put(key, categoryBills);
            }
            ((List) categoryBills).add(element);
        }
        // The grand total is the signed sum of every amount. Its absolute value is the divisor for
        // each percentage.
        BigDecimal totalAmount = BigDecimal.valueOf(0L);
        Intrinsics.checkNotNullExpressionValue(totalAmount, "valueOf(this.toLong())");
        for (Bill bill : (ArrayList<Bill>) bills) {
            totalAmount = totalAmount.add(new BigDecimal(bill.getAmount()));
            Intrinsics.checkNotNullExpressionValue(totalAmount, "this.add(other)");
        }
        // A zero total makes divide throw ArithmeticException, so a non-empty bills list needs a
        // nonzero sum. An empty list returns an empty result without dividing.
        BigDecimal totalAmountAbs = totalAmount.abs();
        ArrayList destination = new ArrayList<>(categoryMap.size());
        for (Map.Entry entry : (Set<Map.Entry>) categoryMap.entrySet()) {
            Object key = entry.getKey();
            Intrinsics.checkNotNull(key);
            Category category = (Category) key;
            Iterable categoryBills = (Iterable) entry.getValue();
            BigDecimal totalCategoryAmount = BigDecimal.valueOf(0L);
            Intrinsics.checkNotNullExpressionValue(totalCategoryAmount, "valueOf(this.toLong())");
            for (Bill bill : (Iterable<Bill>) categoryBills) {
                totalCategoryAmount = totalCategoryAmount.add(new BigDecimal(bill.getAmount()));
                Intrinsics.checkNotNullExpressionValue(totalCategoryAmount, "this.add(other)");
            }
            BigDecimal totalCategoryAmountAbs = totalCategoryAmount.abs();
            int size = ((List) entry.getValue()).size();
            // The ratio is rounded half-up to three decimals before scaling. For example, 1 out of
            // 3 gives 0.333, then 33.3; 50 out of 200 gives 0.250, then 25.0.
            double percent = totalCategoryAmountAbs.divide(totalAmountAbs, 3, RoundingMode.HALF_UP).multiply(new BigDecimal(100))
                    .doubleValue();
            // Each summary holds the category, its bill count, its absolute amount and its
            // percentage.
            destination.add(new CategorySummary(category, size, totalCategoryAmountAbs, percent));
        }
        // Returns a new list sorted by SortComparator(8). The grouped order is only the input
        // order.
        return CollectionsKt.sortedWith(destination, new SortComparator(8));
    }
}
