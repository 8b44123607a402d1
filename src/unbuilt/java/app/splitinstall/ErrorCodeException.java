/*
 * Unchecked exception that carries a message, an optional cause and an integer error code; the
 * constructors that take no code set it to -1.
 */
package app.splitinstall;

public final class ErrorCodeException extends RuntimeException {
  /**
   * -1 means no code was given.
   */
  public final int errorCode;

  public ErrorCodeException(String updateErrorMessage) {
    super(updateErrorMessage);
    this.errorCode = -1;
  }

  public ErrorCodeException(String updateErrorMessage, int errorCode) {
    super(updateErrorMessage);
    this.errorCode = errorCode;
  }

  public ErrorCodeException(String updateErrorMessage, Exception root) {
    super(updateErrorMessage, root);
    this.errorCode = -1;
  }

  public ErrorCodeException(String updateErrorMessage, Exception root, int errorCode) {
    super(updateErrorMessage, root);
    this.errorCode = errorCode;
  }
}
