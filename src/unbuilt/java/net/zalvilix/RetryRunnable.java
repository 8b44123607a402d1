/*
 * Runs a two-phase config request for a RetryClient, and the constructor fixes the phase: both
 * take the same data, in different parameter orders. The progress phase sends progress
 * notifications spaced by RetryClient.sleepMillis and checks the client's last response status
 * after each one. Only after all three does it hand a fetch-phase runnable to the client's
 * executor. The fetch phase either reports cancellation or calls fetch on the config service,
 * passing a ConfigCallback that carries the same lists and budget.
 */
package net.zalvilix;

import android.os.SystemClock;

import config.ConfigService;
import config.ConfigValues;

import callbacks.ConfigCallback;

import java.util.ArrayList;
import java.util.List;

import api.ConfigApi;

/*
 * classId 0 reports progress in three steps and then queues itself again with classId 1,
 * which requests the config.
 */
public final class RetryRunnable implements Runnable {
    public final int classId;
    public final RetryClient client;
    public final List urls;
    public final List tags;
    public final List postDataList;
    public final long budget;

    /**
     * The budget-second parameter order selects the progress phase.
     */
    public RetryRunnable(RetryClient client, long budget, ArrayList urls, ArrayList tags, List postDataList) {
        this.classId = 0;
        this.client = client;
        this.budget = budget;
        this.urls = urls;
        this.tags = tags;
        this.postDataList = postDataList;
    }

    /**
     * The budget-last parameter order selects the fetch phase.
     */
    public RetryRunnable(RetryClient client, List urls, List tags, List postDataList, long budget) {
        this.classId = 1;
        this.client = client;
        this.urls = urls;
        this.tags = tags;
        this.postDataList = postDataList;
        this.budget = budget;
    }

    @Override
    public final void run() {
        int classId = this.classId;
        RetryClient client = this.client;
        switch (classId) {
            case 0:
                {
                    long budget = this.budget;
                    List urls = this.urls;
                    List tags = this.tags;
                    List postDataList = this.postDataList;
                    // Example: a budget of 900 gives steps of 300, so progress reads 300, 600,
                    // then 900. Math.min keeps progress from passing the budget, and a budget
                    // under 3 leaves every step at 0.
                    long sleepStep = budget / 3L;
                    long progress = 0L;
                    for (int i = 0; i < 3; i++) {
                        progress = Math.min(budget, progress + sleepStep);
                        client.notifyReturn(2, 0, null, progress, budget, null, null);
                        SystemClock.sleep(RetryClient.sleepMillis);
                        int statusCode = ((ConfigValues) client.lastResponse.get()).statusCode;
                        // A status of 9, 7 or 6 ends the run without queueing the fetch phase.
                        if (statusCode == 9 || statusCode == 7 || statusCode == 6) {
                            return;
                        }
                    }
                    RetryRunnable next = new RetryRunnable(client, urls, tags, postDataList, budget);
                    client.executor.execute(next);
                    return;
                }
            // Handles any classId other than 0; only the budget-last constructor sets one, namely
            // 1.
            default:
                {
                    List urls = this.urls;
                    List tags = this.tags;
                    List postDataList = this.postDataList;
                    long budget = this.budget;
                    if (client.isCancelled.get()) {
                        // A cancelled client gets a notification with codes 6 and -6, and no fetch
                        // is made.
                        client.notifyReturn(6, -6, null, null, null, null, null);
                    } else {
                        ConfigService requestInstance = client.configService.getService();
                        // The callback gets the same tags, post data, budget and urls as this
                        // runnable, with false as its fifth argument.
                        ConfigCallback callback = new ConfigCallback(client, tags, postDataList, budget, false, urls);
                        ((ConfigApi) requestInstance).fetch(urls, callback);
                    }
                    return;
                }
        }
    }
}
