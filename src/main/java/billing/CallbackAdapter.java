package billing;

import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.ads.TaskQueues;
import app.task2.DispatchRunnable;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.navigation.NavigationView;
import com.torrenix.MainActivity;

import debug.DebugFlags;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One adapter for several listener interfaces; type chooses behaviour in onSuccess, and the rest
 * forward to callback. This copy has the menu listeners of MainActivity's drawer and bottom app
 * bar, a task's success (type 4, a module install that has started; type 3, the backup screen's
 * sign-in) and the purchase query of the VIP check (type 0).
 */
public final class CallbackAdapter implements PurchasesResponseListener, Toolbar.OnMenuItemClickListener, NavigationView.OnNavigationItemSelectedListener, OnSuccessListener {
    public final int type;
    public final Function1 callback;

    public CallbackAdapter(int type, Function1 callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        int type = this.type;
        Function1 callback = this.callback;
        switch (type) {
            case 3:
                {
                    // Type 3 reads this static field before forwarding; the value itself goes
                    // unused.
                    callback.invoke(obj);
                    return;
                }
            default:
                {
                    callback.invoke(obj);
                    return;
                }
        }
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        Function1 callback = this.callback;
        // Pick the most recent purchase.
        Purchase purchase = null;
        // The list must be non-null; the newest purchase, or null when empty, goes to callback on
        // the main queue.
        Iterator it = list.iterator();
        if (it.hasNext()) {
            purchase = (Purchase) it.next();
            if (it.hasNext()) {
                long latestTime = purchase.getPurchaseTime();
                do {
                    Purchase next = (Purchase) it.next();
                    long time = next.getPurchaseTime();
                    if (latestTime < time) {
                        purchase = next;
                        latestTime = time;
                    }
                } while (it.hasNext());
            }
        }
        // Pending purchases are only counted for the debug log.
        ArrayList arrayList = new ArrayList();
        for (Object item : list) {
            if (((Purchase) item).getPurchaseState() == Purchase.PurchaseState.PENDING) {
                arrayList.add(item);
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append("\u5904\u4e8e\u5bbd\u9650\u671f\u5185\u7684\u8ba2\u5355\u4e2a\u6570:");
        sb.append(arrayList.size());
        if (DebugFlags.enabled) {
            Log.d("app", sb.toString());
        }
        TaskQueues.execute(TaskQueues.createMainQueue(), new DispatchRunnable(callback, 6, purchase));
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Function1 callback = this.callback;
        // The callback's result must be a Boolean, or the cast fails.
        return (Boolean) callback.invoke(menuItem);
    }

    /** The drawer's item: handled only when the callback returns true. */
    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        return (Boolean) callback.invoke(menuItem);
    }
}
