/*
 * Dispatches one boxed argument to the behaviour chosen by variant, reading the three captured
 * slots through casts that only fit what that variant was built with. Variants 10 and 11 run a
 * query on the supplied SQLiteDatabase, close the cursor and hand the rows to the captured
 * callback through TaskQueues on DailyItemDb.workQueueKey. Variants 12 and 16 build a popup of
 * mute reasons. Variants 14 and 15 update captured holders and then show a dialog or publish a
 * summary. An unknown variant throws IllegalStateException.
 */
package app.lambdas;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.MuteThisAdReason;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * One closure class serves many call sites; variant picks the behaviour, and first/second/third
 * hold whatever values that variant captured, so their meaning and cast types differ per variant.
 * Built here: the daily list's variants 10 (query DailyItem rows), 15 (publish a month's
 * summary), 12 and 16 (the category screen's and the home list's "mute this ad"
 * menus), the chart's variant 11 (query DailyItem
 * rows with a count) and the module install's 14 (show the progress dialog once the install has
 * started); the Compose and coroutine library variants are not in this copy.
 */
public final class MultiLambda extends Lambda implements Function1 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int variant;

    public MultiLambda(Object first, Object second, Object third, int variant) {
        super(1);
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 10:
                queryDatabase((SQLiteDatabase) obj);
                return Unit.INSTANCE;
            case 11:
                queryDatabase((SQLiteDatabase) obj);
                return Unit.INSTANCE;
            case 12:
                showMuteReasonMenu((View) obj);
                return Unit.INSTANCE;
            case 14: {
                Integer sessionId = (Integer) obj;
                // Variant 14's first slot is a shared Kotlin IntRef, so storing the session id
                // here makes it visible to the code that built this lambda.
                Ref.IntRef sessionHolder = (Ref.IntRef) this.first;
                Intrinsics.checkNotNullExpressionValue(sessionId, "sessionId");
                sessionHolder.element = sessionId;
                androidx.fragment.app.FragmentManager fragmentManager = ((com.torrenix.ui.common.SplitInstallHelper) this.second).hostActivity.getSupportFragmentManager();
                // commitAllowingStateLoss lets the dialog be added even after the activity's state
                // has been saved, where a plain commit would throw; the fragment is tagged
                // "dialog".
                fragmentManager.beginTransaction().add((app.listeners.CustomDialogFragment) this.third, "dialog").commitAllowingStateLoss();
                return Unit.INSTANCE;
            }
            case 15: {
                app.bill.MonthlySummary monthlySummary = (app.bill.MonthlySummary) obj;
                Intrinsics.checkNotNullParameter(monthlySummary, "tmp");
                // Variant 15 caches the summary under its month key before notifying, so a later
                // lookup for that month finds it; a repeated month overwrites the earlier entry.
                Map cache = ((app.bookkeeping.daily.DateRangeViewModel) this.first).cache;
                String targetMonth = (String) this.second;
                Intrinsics.checkNotNullExpressionValue(targetMonth, "targetMonth");
                cache.put(targetMonth, monthlySummary);
                // This runs on the database work queue, so the value is posted to the main thread.
                for (androidx.lifecycle.MutableLiveData liveData : (androidx.lifecycle.MutableLiveData[]) this.third) {
                    liveData.postValue(monthlySummary);
                }
                return Unit.INSTANCE;
            }
            case 16:
                showMuteReasonMenu((View) obj);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("variant " + this.variant + " not built");
        }
    }

    /**
     * Runs the captured SQL with the captured argument list as selection arguments, reads the rows
     * with DailyItemDb.readDailyItems and closes the cursor before anything is queued. Variant 10
     * reads its SQL from an ObjectRef and hands only the list to a Function1. Other variants take
     * the SQL directly and hand the list plus a count to a Function2.
     */
    public final void queryDatabase(SQLiteDatabase database) {
        switch (this.variant) {
            case 10: {
                Intrinsics.checkNotNullParameter(database, "it");
                Cursor cursor = database.rawQuery((String) ((Ref.ObjectRef) this.first).element, (String[]) ((Collection) (List) this.second).toArray(new String[0]));
                Intrinsics.checkNotNullExpressionValue(cursor, "cursor");
                ArrayList items = app.dbwork.DailyItemDb.readDailyItems(cursor);
                cursor.close();
                app.ads.LifecycleDispatcher dispatcher = app.dbwork.DailyItemDb.workQueueKey;
                Function1 callback = (Function1) this.third;
                app.ads.TaskQueues.execute(dispatcher, new app.dbwork.ListNotifier(callback, items, 0));
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(database, "it");
                Cursor cursor = database.rawQuery((String) this.first, (String[]) ((Collection) (List) this.second).toArray(new String[0]));
                Intrinsics.checkNotNullExpressionValue(cursor, "cursor");
                ArrayList items = app.dbwork.DailyItemDb.readDailyItems(cursor);
                cursor.close();
                Ref.IntRef count = new Ref.IntRef();
                count.element = items.size();
                // When the query matched nothing, the count falls back to the whole DailyItem
                // table; for example, 0 matches in a table of 350 rows reports 350. count(*)
                // always yields one row, so moveToFirst finds it.
                if (items.isEmpty()) {
                    cursor = database.rawQuery("select count(*) from DailyItem", new String[0]);
                    cursor.moveToFirst();
                    count.element = cursor.getInt(0);
                    cursor.close();
                }
                app.ads.LifecycleDispatcher dispatcher = app.dbwork.DailyItemDb.workQueueKey;
                Function2 callback = (Function2) this.third;
                // The queued task reads count.element when it runs, and by then this method has
                // already set the final value.
                app.ads.TaskQueues.execute(dispatcher, () -> callback.invoke(items, count.element));
                return;
            }
        }
    }

    /**
     * Fills a PopupMenu anchored on the clicked view with one entry per mute reason from the
     * captured NativeAd, in the ad's list order; an ad with no reasons gives an empty menu. The
     * click listener receives the ad, the captured TemplateView and the third slot.
     */
    public final void showMuteReasonMenu(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
        NativeAd nativeAd = (NativeAd) this.first;
        List reasons = nativeAd.getMuteThisAdReasons();
        Intrinsics.checkNotNullExpressionValue(reasons, "unifiedNativeAd.muteThisAdReasons");
        for (MuteThisAdReason reason : (List<MuteThisAdReason>) reasons) {
            popupMenu.getMenu().add(reason.getDescription());
        }
        // Variant 12 is the category screen's ad (listener kind 1), 16 the home list's (kind 2).
        popupMenu.setOnMenuItemClickListener(new billing.MuteMenuListener(nativeAd, (TemplateView) this.second, this.third, this.variant == 12 ? 1 : 2));
        popupMenu.show();
    }
}
