/*
 * Holds month summaries for an expanded view and a collapsed view, each in its own LiveData, and
 * reloads them only when needed. refresh picks the LiveData the mode targets and checks whether
 * any of them is empty or holds another period. If so, it serves the summary from a cache keyed by
 * year and month, or schedules MonthlyStatsQuery on BackgroundExecutor with a MultiLambda handler.
 * invalidate and refreshAll remove cache entries first, so their forced reload goes to the
 * database. Dates are moved to the start of their period through AppHelpers.periodRange, so all
 * dates in one period share a key.
 */
package app.bookkeeping.daily;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.ads.LifecycleDispatcher;
import app.bill.MonthlySummary;
import app.dbwork.DailyItemDb;
import app.dbwork.MonthlyStatsQuery;
import debug.DebugFlags;
import storage.BackgroundExecutor;
import app.lambdas.MultiLambda;
import app.util.AppHelpers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class DateRangeViewModel extends ViewModel {

    public final MutableLiveData<MonthlySummary> expandData;
    public final MutableLiveData<MonthlySummary> collapseData;
    /**
     * Formats a period start as year and month. Two dates compare equal when their periods start
     * in the same month.
     */
    public final SimpleDateFormat monthFormat;
    /**
     * Maps a year-month key to its summary; here, entries are removed only by invalidate and
     * refreshAll.
     */
    public final LinkedHashMap<String, MonthlySummary> cache;

    public DateRangeViewModel() {
        MutableLiveData<MonthlySummary> expandLiveData = new MutableLiveData<>();
        this.expandData = expandLiveData;
        MutableLiveData<MonthlySummary> collapseLiveData = new MutableLiveData<>();
        this.collapseData = collapseLiveData;
        this.monthFormat = new SimpleDateFormat("yyyy-MM");
        this.cache = new LinkedHashMap<>();
    }

    /**
     * Drops only the cache entry for the period containing date. The optional reload is forced,
     * targets the given mode and uses the period start rather than the date passed in.
     */
    public final void invalidate(final Date date, final ExpandMode expandMode, final boolean needRefresh2) {
        Intrinsics.checkNotNullParameter(expandMode, "state");
        Date date2 = new Date();
        // periodRange returns start and end millis; only the start is kept, so the key names the
        // period rather than the day.
        date2.setTime(((Number) AppHelpers.periodRange(AppHelpers.shared, date).getFirst()).longValue());

        String str = this.monthFormat.format(date2);
        LinkedHashMap linkedHashMap = this.cache;
        linkedHashMap.remove(str);
        if (needRefresh2) {
            refresh(date2, expandMode, true, false);
        }
    }

    /**
     * Empties the whole cache and force-reloads the current period into both LiveData. The
     * getClass() call throws NullPointerException when viewModel is null, before anything is
     * cleared.
     */
    public static void refreshAll(DateRangeViewModel viewModel) {
        ExpandMode expandMode = ExpandMode.all;
        viewModel.getClass();
        Intrinsics.checkNotNullParameter(expandMode, "state");
        viewModel.cache.clear();
        Date date = new Date();
        Date date2 = new Date();
        date2.setTime(((Number) AppHelpers.periodRange(AppHelpers.shared, date).getFirst()).longValue());
        viewModel.refresh(date2, expandMode, true, false);
    }

    /**
     * forceRefresh skips the staleness check. doInvalidate is only handed on to MonthlyStatsQuery.
     */
    public final void refresh(final Date date, final ExpandMode expandMode, final boolean forceRefresh, final boolean doInvalidate) {
        Intrinsics.checkNotNullParameter(expandMode, "state");
        String msgStr = "请求刷新数据:" + this.monthFormat.format(date);

        if (DebugFlags.enabled) {
            Log.d("app", msgStr);
        }
        MutableLiveData[] sources;
        // Ordinals follow the declaration order of ExpandMode: expand 0, collsped 1, all 2.
        switch (expandMode.ordinal()) {
            case 0:
                sources = new MutableLiveData[]{expandData};
                break;
            case 1:
                sources = new MutableLiveData[]{collapseData};
                break;
            case 2:
                sources = new MutableLiveData[]{expandData, collapseData};
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        String monthFormatDate = this.monthFormat.format(date);
        int length = sources.length;

        int i = 0;

        // a source needs new data when it is empty or holds another month
        boolean needRefresh2 = false;

        // One empty or stale target is enough to reload every target. Example: in mode all, if
        // expandData already holds the requested month and collapseData is null, the flag is set
        // and both receive the new value.
        while (true) {
            if (i >= length) {
                break;
            }

            MonthlySummary summary = (MonthlySummary) sources[i].getValue();

            if (summary != null) {

                Date date2 = summary.date;
                // A stored summary must carry a date; a null one throws here.
                Intrinsics.checkNotNull(date2);
                Date date3 = new Date();
                date3.setTime(((Number) AppHelpers.periodRange(AppHelpers.shared, date2).getFirst()).longValue());

                if (!Intrinsics.areEqual(this.monthFormat.format(date3), monthFormatDate)) {
                    needRefresh2 = true;
                }
            } else {
                needRefresh2 = true;
            }
            ++i;

        }

        // Nothing happens when every target already shows this period and no force was requested.
        if (!needRefresh2 && !forceRefresh) {
            String msgStr2 = "不需要刷新数据:" + this.monthFormat.format(date);

            if (DebugFlags.enabled) {
                Log.d("app", msgStr2);
            }

        } else {
            String msgStr3 = "需要刷新数据:" + this.monthFormat.format(date);

            if (DebugFlags.enabled) {
                Log.d("app", msgStr3);
            }

            // A cache hit is pushed with setValue, which LiveData accepts only on the main thread,
            // so this path must be called from it.
            MonthlySummary monthlySummary = this.cache.get(monthFormatDate);
            if (monthlySummary != null) {

                int index = sources.length;

                for (int idx = 0; idx < index; ++idx) {
                    sources[idx].setValue(monthlySummary);

                }

            } else {
                LifecycleDispatcher workQueueKey = DailyItemDb.workQueueKey;
                // The handler receives this view model, the month key and the target LiveData
                // array.
                MultiLambda chartUpdateHandler = new MultiLambda(this, monthFormatDate, sources, 15);
                long startTime = System.currentTimeMillis();
                // The query covers the start and end millis of the period that contains date.
                Pair dateRange = AppHelpers.periodRange(AppHelpers.shared, date);

                // A day-level formatter used only to build the debug log line below.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String formattedDate = sdf.format(date);
                String startDate = sdf.format(dateRange.getFirst());
                String endDate = sdf.format(dateRange.getSecond());
                String s = "开始查询:" + formattedDate + ",(" + startDate + "," + endDate + ")";
                if (DebugFlags.enabled) {
                    Log.d("app", s);
                }

                // The database query runs on BackgroundExecutor, off the calling thread. The
                // range, the requested date, doInvalidate, the start time and the handler all go
                // with it.
                BackgroundExecutor.execute(new MonthlyStatsQuery(((Number) dateRange.getFirst()).longValue(), ((Number) dateRange.getSecond()).longValue(), date, doInvalidate, startTime, chartUpdateHandler));

            }
        }
    }
}
