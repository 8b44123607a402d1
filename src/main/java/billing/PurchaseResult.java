/*
 * Outcomes passed to PendingCallback.complete, such as NOT_OWNED when no history record exists.
 */
package billing;

public enum PurchaseResult {
    OK,
    SERVICE_UNAVAILABLE,
    NOT_OWNED,
    PENDING
}
