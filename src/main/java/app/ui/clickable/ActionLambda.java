package app.ui.clickable;

import com.google.api.services.drive.model.File;
import com.torrenix.ui.backup.BackupActivity;
import com.torrenix.ui.chart.v2.ChartActivity;
import com.torrenix.ui.daily.DailyInputActivity;

import android.content.Context;

import androidx.compose.runtime.State;
import androidx.lifecycle.MutableLiveData;

import app.chart.FinishActivityContinuation;
import app.util.AppHelpers;

import billing.BudgetTask;

import app.bill.Bill;
import app.bill.Category;
import app.bill.CategoryType;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

/**
 * No-argument callback whose behaviour depends on kind. The types of p0 and p1 vary by kind and
 * must match the casts in run. This copy has kind 13 (p0 the BackupActivity, p1 the app's Drive
 * folder), kind 15, the chart screen's back arrow (p0 the screen's scope, p1 the ChartActivity),
 * kind 16 (p0 a MutableLiveData of a Boolean set to the opposite of the State in p1) and the kinds
 * above 16: p0 is the saved Bill and p1 the DailyInputActivity.
 */
public final class ActionLambda extends Lambda implements Function0 {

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
     * Handles kinds 13, 15, 16 and the kinds above 16.
     */
    public final void run() {
        int kind = this.kind;
        Object p0 = this.p0;
        Object p1 = this.p1;
        switch (kind) {
            case 13:
                BackupActivity.onDriveFileSelected((BackupActivity) p0, (File) p1);
                return;
            case 15:
                BuildersKt.launch((CoroutineScope) p0, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FinishActivityContinuation((ChartActivity) p1, null));
                return;
            case 16:
                ((MutableLiveData) p0).setValue(!(Boolean) ((State) p1).getValue());
                return;
            default:
                Bill bill = (Bill) p0;
                Category category = bill.getCategory();
                // The bill must have a category. A null category fails here, before any event is
                // reported.
                Intrinsics.checkNotNull(category);
                CategoryType type = category.getType();
                String typeLabel;
                // Only INCOME and EXPENSES have labels; any other type throws.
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
                Map map = new LinkedHashMap();
                map.put("a_type", typeLabel);
                DailyInputActivity activity = (DailyInputActivity) p1;
                boolean hasIntent = activity.hasIntentItem;
                String actionLabel;
                // The a_new label depends on whether the activity was opened with an item. The
                // final else cannot be reached for a boolean.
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
                AppHelpers.reportEvent(applicationContext, "UM_KEY_CLICKED_SUBMIT_DAILY_ITEM", map);
                // Called only after the event has been reported; the bill travels on inside a
                // BudgetTask.
                AppHelpers.showInterstitialAd(activity, "记账完成", new BudgetTask(activity, 9, bill));
                return;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Kinds 13, 15, 16 and the kinds above 16 (run's default branch, which submits the bill)
        // alike.
        run();
        return unit;
    }

}
