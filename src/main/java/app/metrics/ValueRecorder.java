/*
 * Records an amount on the session Target held by this ViewModel and stamps it with the current
 * time in milliseconds. It then hands two nested BudgetTask objects to BackgroundExecutor.execute.
 */
package app.metrics;

import app.bill.Target;

import app.ads.LifecycleDispatcher;

import app.dbwork.BudgetQueueKeys;

import storage.BackgroundExecutor;

import billing.BudgetTask;

import androidx.lifecycle.ViewModel;

import java.math.BigDecimal;

public final class ValueRecorder extends ViewModel {
    public final Target session;

    public ValueRecorder(Target session) {
        this.session = session;
    }

    public final void recordValue(BigDecimal amount) {
        final Target eventType = this.session;
        final Target target = eventType;
        target.amount = amount;
        target.createTime = System.currentTimeMillis();
        LifecycleDispatcher budgetKey = BudgetQueueKeys.budgetKey;
        // The inner task carries this recorder and the amount, and the outer task wraps it
        // together with the updated target.
        BudgetTask diffLabelKeyForType = new BudgetTask(this, 10, amount);
        diffLabelKeyForType = new BudgetTask(target, 2, diffLabelKeyForType);
        BackgroundExecutor.execute(diffLabelKeyForType);
    }
}
