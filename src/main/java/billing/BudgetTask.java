package billing;

import android.content.Intent;

import com.torrenix.ui.daily.DailyInputActivity;

import app.bill.Bill;
import app.bill.CategoryStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Shared callback whose behaviour is selected by kind.
public final class BudgetTask extends Lambda implements Function1 {
    public final int kind;
    public final Object data;
    public final Object callback;

    /**
     * kind picks the branch of invoke and onResult, and so fixes how data and callback are cast.
     * This copy has kind 9: data is the DailyInputActivity and callback the saved Bill.
     */
    public BudgetTask(Object data, int i, Object callback) {
        super(1);
        this.kind = i;
        this.data = data;
        this.callback = callback;
    }

    /**
     * bl is the Boolean handed to invoke: whether the interstitial was shown.
     */
    public final void onResult(boolean bl) {
        DailyInputActivity dailyInputActivity = (DailyInputActivity) data;
        // The new-entry counter rises only when editing is off, and either no interstitial was
        // pending or one was pending and got shown.
        if ((!dailyInputActivity.interstitialPending || (bl && dailyInputActivity.interstitialPending)) && !dailyInputActivity.hasIntentItem) {
            CategoryStore.incrementNewTimes();
        }
        Intent intent = new Intent();
        intent.putExtra("item", (Bill) callback);
        intent.putExtra("showedAd", bl);
        // The saved Bill and whether an ad was shown go back to the caller before the activity
        // closes.
        dailyInputActivity.setResult(0, intent);
        dailyInputActivity.finish();
    }

    @Override
    public final Object invoke(Object object) {
        // Any throwable from a branch is rethrown unchanged through sneakyThrow.
        try {
            Unit v = Unit.INSTANCE;
            switch (kind) {
                case 9: {
                    this.onResult((Boolean) object);
                    return v;
                }
                default: {
                    return v;
                }
            }
        }
        catch (Throwable v3) {
            throw sneakyThrow(v3);
        }
    }

    // Rethrows any throwable, including checked I/O exceptions, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
