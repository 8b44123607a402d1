package loading;

import billing.PurchaseManager;

/**
 * Shows the subscription screen's loading UI: the progress bar, or the "loading" dialog.
 */
public final class LoadingTask implements Runnable {
    public final int kind;
    public final PurchaseManager presenter;
    public final boolean useProgressBar;

    public LoadingTask(int kind, PurchaseManager presenter, boolean useProgressBar) {
        this.kind = kind;
        this.presenter = presenter;
        this.useProgressBar = useProgressBar;
    }

    @Override
    public final void run() {
        // Only forwards the flag: true asks for the progress bar, false for the loading dialog.
        presenter.showLoading(useProgressBar);
    }
}
