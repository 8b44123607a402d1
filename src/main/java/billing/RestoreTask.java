/*
 * Runnable for a restore step chosen by mode. Mode 0 asks the presenter to ensure a connection and
 * passes it a ClickableCallback that carries the status callback. Any other mode hides loading and
 * reports failure code 5 with no data.
 */
package billing;

import callbacks.StatusCallback;
import kotlin.collections.MapsKt;
import ui.ClickableCallback;

public final class RestoreTask implements Runnable {

   public final int mode;
    public final PurchaseManager presenter;
    public final StatusCallback callback;

    public RestoreTask(PurchaseManager presenter, StatusCallback callback, int mode) {
        this.mode = mode;
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch(mode) {
           default :
                PurchaseManager.hideLoading(this.presenter);
                this.callback.onResult(false, 5, null, MapsKt.emptyMap());
                break;
            case 0 :
                this.presenter.ensureConnected(new ClickableCallback(this.presenter, 29, this.callback));
                break;

        }
    }
}
