package callbacks;

import com.android.billingclient.api.Purchase;

import java.util.Map;

import kotlin.jvm.functions.Function4;

/**
 * The outcome of a purchase or restore on the subscription screen: success, code, the purchase
 * and the payload.
 */
public interface StatusCallback extends Function4 {
    /**
     * Forwards to invoke, so implementers write only invoke and both entry points always behave
     * the same.
     */
    default void onResult(boolean ok, int code, Purchase purchase, Map payload) {
        invoke(ok, code, purchase, payload);
    }
}
