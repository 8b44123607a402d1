package billing;

/**
 * The screen a PurchaseManager reports to (the subscription screen).
 */
public interface SubscribeView {
}
