package verify;

import java.util.Collections;

import app.ads.TaskQueues;
import app.ads.LifecycleDispatcher;
import kotlin.jvm.functions.Function2;

/**
 * Stands in for the purchase-verification server that StoreLauncher.launch asks about a purchase
 * token. That server can't be had: every purchase is refused (code 1, not owned), answered off the
 * main thread as a network reply would be.
 */
public final class StoreLauncher {
    private static final LifecycleDispatcher queue = TaskQueues.createQueue("verify_queue");

    private StoreLauncher() {
    }

    public static void launch(String productType, String productId, String token, Function2 callback) {
        // The type, id and token are ignored.
        TaskQueues.execute(queue, () -> callback.invoke(1, Collections.emptyMap()));
    }
}
