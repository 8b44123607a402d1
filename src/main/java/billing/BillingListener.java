package billing;

/**
 * Whoever a PendingCallback (the VIP check) works for.
 */
public interface BillingListener {
}
