/*
 * Outcome values for purchase results; the billing code shown passes only FAIL.
 */
package billing;

public enum ResultCode {
    FAIL,
    SUCCESS,
    RESTORED;
}
