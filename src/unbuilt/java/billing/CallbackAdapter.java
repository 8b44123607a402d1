/*
 * Adapts one Callback to several listener interfaces, with type fixed at construction. accept
 * forwards its argument to the callback for every type, including 3. onPurchasesResponse picks the
 * newest purchase, counts pending purchases for a debug log and queues a DispatchRunnable carrying
 * the purchase, possibly null, on the main queue. onMenuItemClick returns the callback's result
 * cast to Boolean.
 */
package billing;

import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.i4_2;

import app.ads.TaskQueues;

import billingcore.BillingResult;
import billingcore.PurchasesResponseListener;

import com.android.billingclient.api.Purchase;
import com.torrenix.MainActivity;
import com.torrenix.ui.backup.BackupActivity;

import debug.DebugFlags;

import events.EventListener;

import functions.Callback;

import app.task2.DispatchRunnable;

import state.StateListener;

import values.ValueListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CallbackAdapter implements PurchasesResponseListener, i4_2, StateListener, ValueListener, EventListener {
    /**
     * Read only in accept; the other methods ignore it.
     */
    public final int type;
    public final Callback callback;

    public CallbackAdapter(int type, Callback callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        int type = this.type;
        Callback callback = this.callback;
        // Both branches invoke the callback the same way, so every type value forwards the
        // argument unchanged.
        switch (type) {
            case 3:
                {
                    int initValue = BackupActivity.INIT_VALUE;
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
    public final void onPurchasesResponse(BillingResult billingResult, List list) {
        Callback callback = this.callback;
        // Pick the most recent purchase.
        Purchase purchase = null;
        // Requires a non-null list. An empty list leaves purchase null, and null is still
        // dispatched.
        Iterator it = list.iterator();
        if (it.hasNext()) {
            purchase = (Purchase) it.next();
            if (it.hasNext()) {
                long latestTime = purchase.getPurchaseTime();
                do {
                    Purchase next = (Purchase) it.next();
                    long time = next.getPurchaseTime();
                    // Only a strictly later time replaces the pick, so equal times keep the
                    // earlier element; times 3, 7, 7 pick the second purchase.
                    if (latestTime < time) {
                        purchase = next;
                        latestTime = time;
                    }
                } while (it.hasNext());
            }
        }
        // Only PENDING purchases are counted, and the count feeds only the debug log below.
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
        // Passes the newest purchase, or null, to a DispatchRunnable queued on the main queue
        // instead of invoking the callback directly.
        TaskQueues.execute(TaskQueues.createMainQueue(), new DispatchRunnable(callback, 6, purchase));
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int defaultInt = MainActivity.DEFAULT_INT;
        Callback callback = this.callback;
        // The callback must return a Boolean; a null or other result fails on the cast or
        // unboxing.
        return (Boolean) callback.invoke(menuItem);
    }
}
