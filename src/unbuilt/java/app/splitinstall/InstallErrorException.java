/*
 * Exception that passes an install error code and message to its m21 base. It also records a
 * separate error code, a size in bytes, and the module and slice it concerns.
 */
package app.splitinstall;

import com.google.android.gms.internal.ads.m21;

public final class InstallErrorException extends m21 {

  public final int errorCode;
  public final long sizeBytes;
  public final String moduleName;
  public final String sliceId;

  public InstallErrorException(
      int installErrorCode,
      String errorMessage,
      int errorCode,
      long sizeBytes,
      String moduleName,
      String sliceId) {
    super(installErrorCode, errorMessage);
    this.errorCode = errorCode;
    this.sizeBytes = sizeBytes;
    this.moduleName = moduleName;
    this.sliceId = sliceId;
  }
}
