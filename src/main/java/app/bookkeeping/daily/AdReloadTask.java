package app.bookkeeping.daily;

/**
 * Run a while after the user left the home list through its native ad: the next load may fetch a
 * new ad, since the loaded one has been used.
 */
public final class AdReloadTask implements Runnable {
    public final AdViewModel viewModel;

    public AdReloadTask(AdViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        // This only re-arms loading; the next load request is what fetches a fresh ad.
        viewModel.firstLoad = true;
    }
}
