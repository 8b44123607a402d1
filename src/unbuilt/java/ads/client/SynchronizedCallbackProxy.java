/*
 * Forwards ad lifecycle callbacks to a replaceable delegate, reading delegate only while holding
 * lock, and drops any callback that arrives while delegate is null. onAdShowed and
 * onAdFailedToShow first refresh the owner's videoStatus from owner.chartPeriod. They fall back to
 * null video info when chartPeriod is absent or the remote call throws RemoteException.
 */
package ads.client;

import android.os.RemoteException;

import logging.OverlayLogger;

public final class SynchronizedCallbackProxy extends events.AdEventListener {
    /**
     * Monitor taken around every read of delegate in the callbacks below.
     */
    public final Object lock = new Object();
    /**
     * Starts as null; any callback that arrives while it is null is silently dropped.
     */
    public events.AdEventListener delegate;

    public final AdViewCore owner;

    public SynchronizedCallbackProxy(AdViewCore owner) {
        this.owner = owner;
    }

    @Override // events.AdEventListener
    public final void onAdDismissed() {
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onAdDismissed();
            }
        }
    }

    @Override // events.AdEventListener
    public final void onAdClicked() {
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onAdClicked();
            }
        }
    }

    @Override // events.AdEventListener
    public final void onAdFailedToShow(events.AdFailure error) {
        VideoInfo videoInfo;
        // videoStatus is updated before the delegate hears of the failure, and outside the lock,
        // so a slow remote call never holds lock.
        events.VideoStatus videoStatus = this.owner.videoStatus;
        ChartPeriod chartPeriod = this.owner.chartPeriod;
        if (chartPeriod == null) {
            videoInfo = null;
        } else {
            try {
                videoInfo = chartPeriod.fetchVideoInfo();
            } catch (RemoteException e) {
                // A failed remote call is logged and handled like a missing chartPeriod, so update
                // still runs with null.
                OverlayLogger.logError("#007 Could not call remote method.", e);
                videoInfo = null;
            }
        }
        videoStatus.update(videoInfo);
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onAdFailedToShow(error);
            }
        }
    }

    @Override // events.AdEventListener
    public final void onAdImpression() {
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onAdImpression();
            }
        }
    }

    @Override // events.AdEventListener
    public final void onAdShowed() {
        VideoInfo videoInfo;
        // This is the same video-status refresh as in onAdFailedToShow, done before the delegate
        // is told the ad showed.
        events.VideoStatus videoStatus = this.owner.videoStatus;
        ChartPeriod chartPeriod = this.owner.chartPeriod;
        if (chartPeriod == null) {
            videoInfo = null;
        } else {
            try {
                videoInfo = chartPeriod.fetchVideoInfo();
            } catch (RemoteException e) {
                OverlayLogger.logError("#007 Could not call remote method.", e);
                videoInfo = null;
            }
        }
        videoStatus.update(videoInfo);
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onAdShowed();
            }
        }
    }

    @Override // events.AdEventListener
    public final void onAdFailed() {
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onAdFailed();
            }
        }
    }
}
