/*
 * Turns translator lifecycle outcomes into telemetry records and hands them to the injected
 * logger; translations also go to metrics. Most methods build an event through createEvent or
 * logErrorEvent, both of which stamp clientInfo on it. They then pass it to publishEvent, which
 * wraps it with type TYPE_THICK and sends it under an event name. Records from logDownloadFailed
 * and logEvent go straight to logger.z_ with the request instead. Specific error codes are taken
 * from an exception's direct cause when it is an ErrorWrapper or InferenceErrorWrapper.
 */
package app.translate;

import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.mlkit_translate.D7h7zDhz_2;
import com.google.android.gms.internal.mlkit_translate.DKhKz_2;
import com.google.android.gms.internal.mlkit_translate.D_b711h_2;
import com.google.android.gms.internal.mlkit_translate.Dbh_2;
import com.google.android.gms.internal.mlkit_translate.Dhh_2;
import com.google.android.gms.internal.mlkit_translate.K1KD_2;
import com.google.android.gms.internal.mlkit_translate.Kz_Dh111K_2;
import com.google.android.gms.internal.mlkit_translate.RRbz__2;
import com.google.android.gms.internal.mlkit_translate.R_b_1R_2;
import com.google.android.gms.internal.mlkit_translate._1hbz_bb_2;
import com.google.android.gms.internal.mlkit_translate._RKbb1_2;
import com.google.android.gms.internal.mlkit_translate.__K7_2;
import com.google.android.gms.internal.mlkit_translate.__K__2;
import com.google.android.gms.internal.mlkit_translate.b7hb1zbD_2;
import com.google.android.gms.internal.mlkit_translate.bD_DbK_2;
import com.google.android.gms.internal.mlkit_translate.bK717z7_2;
import com.google.android.gms.internal.mlkit_translate.b_RK_2;

import app.download.DownloadRequest;
import app.support.runtime.ModelType;
import TaskCompletionSource.RewardAd;

/**
 * Logger class for translator events.
 */
public final class TranslatorEventLogger {

  /**
   * Receives every record this class publishes. The factory hands the same instance to each logger
   * it creates.
   */
  public final Dbh_2 logger;
  public final Dhh_2 metrics;
  /**
   * Copied onto each event built by createEvent and logErrorEvent.
   */
  public final K1KD_2 clientInfo;

  // options is accepted but not used
  public TranslatorEventLogger(
      Dbh_2 logger,
      Dhh_2 metrics,
      K1KD_2 clientInfo,
      EventLoggerOptions options) {
    this.logger = logger;
    this.clientInfo = clientInfo;
    this.metrics = metrics;
  }

  /**
   * Publishes a create event whose metadata is a freshly built object with nothing set on it.
   */
  public void logCreate() {
    publishEvent(
        createEvent(
            new Kz_Dh111K_2()
                .DbKbDD()),
        DKhKz_2.ON_DEVICE_TRANSLATOR_CREATE);
  }

  /**
   * The download, post-download and metadata methods below differ only in the error value; all use
   * the download event name.
   */
  public void logDownloadServiceMissing() {
    logErrorEvent(_1hbz_bb_2.DOWNLOAD_MANAGER_SERVICE_MISSING,
        DKhKz_2.ON_DEVICE_TRANSLATOR_DOWNLOAD);
  }

  public void logDownloadDeviceNotFound() {
    logErrorEvent(_1hbz_bb_2.DOWNLOAD_MANAGER_DEVICE_NOT_FOUND,
        DKhKz_2.ON_DEVICE_TRANSLATOR_DOWNLOAD);
  }

  public void logDownloadInsufficientSpace() {
    logErrorEvent(_1hbz_bb_2.DOWNLOAD_MANAGER_INSUFFICIENT_SPACE,
        DKhKz_2.ON_DEVICE_TRANSLATOR_DOWNLOAD);
  }

  public void logDownloadFileError() {
    logErrorEvent(_1hbz_bb_2.DOWNLOAD_MANAGER_FILE_ERROR,
        DKhKz_2.ON_DEVICE_TRANSLATOR_DOWNLOAD);
  }

  public void logDownloadHttpDataError() {
    logErrorEvent(_1hbz_bb_2.DOWNLOAD_MANAGER_HTTP_DATA_ERROR,
        DKhKz_2.ON_DEVICE_TRANSLATOR_DOWNLOAD);
  }

  public void logDownloadCannotResume() {
    logErrorEvent(_1hbz_bb_2.DOWNLOAD_MANAGER_CANNOT_RESUME,
        DKhKz_2.ON_DEVICE_TRANSLATOR_DOWNLOAD);
  }

  public void logDownloadFileAlreadyExists() {
    logErrorEvent(_1hbz_bb_2.DOWNLOAD_MANAGER_FILE_ALREADY_EXISTS,
        DKhKz_2.ON_DEVICE_TRANSLATOR_DOWNLOAD);
  }

  public void logDownloadTooManyRedirects() {
    logErrorEvent(_1hbz_bb_2.DOWNLOAD_MANAGER_TOO_MANY_REDIRECTS,
        DKhKz_2.ON_DEVICE_TRANSLATOR_DOWNLOAD);
  }

  public void logDownloadUnhandledHttpCode() {
    logErrorEvent(_1hbz_bb_2.DOWNLOAD_MANAGER_UNHANDLED_HTTP_CODE,
        DKhKz_2.ON_DEVICE_TRANSLATOR_DOWNLOAD);
  }

  public void logDownloadUnknownError() {
    logErrorEvent(_1hbz_bb_2.DOWNLOAD_MANAGER_UNKNOWN_ERROR,
        DKhKz_2.ON_DEVICE_TRANSLATOR_DOWNLOAD);
  }

  public void logPostDownloadFileNotFound() {
    logErrorEvent(_1hbz_bb_2.POST_DOWNLOAD_FILE_NOT_FOUND,
        DKhKz_2.ON_DEVICE_TRANSLATOR_DOWNLOAD);
  }

  public void logPostDownloadMoveFailed() {
    logErrorEvent(_1hbz_bb_2.POST_DOWNLOAD_MOVE_FILE_FAILED,
        DKhKz_2.ON_DEVICE_TRANSLATOR_DOWNLOAD);
  }

  public void logPostDownloadUnzipFailed() {
    logErrorEvent(_1hbz_bb_2.POST_DOWNLOAD_UNZIP_FAILED,
        DKhKz_2.ON_DEVICE_TRANSLATOR_DOWNLOAD);
  }

  public void logMetadataJsonInvalid() {
    logErrorEvent(_1hbz_bb_2.METADATA_JSON_INVALID,
        DKhKz_2.ON_DEVICE_TRANSLATOR_DOWNLOAD);
  }

  public void logMetadataHashNotFound() {
    logErrorEvent(_1hbz_bb_2.METADATA_HASH_NOT_FOUND,
        DKhKz_2.ON_DEVICE_TRANSLATOR_DOWNLOAD);
  }

  public void logMetadataEntryNotFound() {
    logErrorEvent(_1hbz_bb_2.METADATA_ENTRY_NOT_FOUND,
        DKhKz_2.ON_DEVICE_TRANSLATOR_DOWNLOAD);
  }

  public void logMetadataFileUnavailable() {
    logErrorEvent(_1hbz_bb_2.METADATA_FILE_UNAVAILABLE,
        DKhKz_2.ON_DEVICE_TRANSLATOR_DOWNLOAD);
  }

  /**
   * Success goes through the same error path, with NO_ERROR as the value.
   */
  public void logDownloadSuccess() {
    logErrorEvent(_1hbz_bb_2.NO_ERROR,
        DKhKz_2.ON_DEVICE_TRANSLATOR_DOWNLOAD);
  }

  public void logHttpStatus(int status) {
    // A status that maps to NO_ERROR is replaced with DOWNLOAD_MANAGER_HTTP_UNKNOWN_STATUS, so an
    // HTTP status is never logged as success.
    _1hbz_bb_2 upstreamError = _1hbz_bb_2.z_(status);
    if (upstreamError == _1hbz_bb_2.NO_ERROR) {
      upstreamError = _1hbz_bb_2.DOWNLOAD_MANAGER_HTTP_UNKNOWN_STATUS;
    }
    logErrorEvent(upstreamError, DKhKz_2.ON_DEVICE_TRANSLATOR_DOWNLOAD);
  }

  /**
   * Bypasses publishEvent and calls logger.z_ with the request, so clientInfo is not attached. The
   * raw errorCode is stored alongside the FAILED status and DOWNLOAD_FAILED value.
   */
  public void logDownloadFailed(DownloadRequest request, boolean isUpdate, int errorCode) {
    Dbh_2 logger = this.logger;
    bD_DbK_2 eventSpec = _RKbb1_2.b1zK();
    RRbz__2 builder = D_b711h_2.K7();
    builder.z_(true);
    builder.DbKbDD(request.getModelType());
    builder.hR(R_b_1R_2.FAILED);
    builder.zK71(b_RK_2.DOWNLOAD_FAILED);
    builder._K_R_1D(errorCode);
    logger.z_(eventSpec,
        request,
        builder.b1zK());
  }

  /**
   * Same path as logDownloadFailed, but the caller supplies the model type, error value and
   * status, and no numeric error code is set.
   */
  public void logEvent(
      DownloadRequest request,
      b_RK_2 upstreamError,
      boolean isUpdate,
      ModelType downloadStatus,
      R_b_1R_2 status) {
    Dbh_2 logger = this.logger;
    bD_DbK_2 eventSpec = _RKbb1_2.b1zK();
    RRbz__2 builder = D_b711h_2.K7();
    builder.z_(true);
    builder.DbKbDD(downloadStatus);
    builder.zK71(upstreamError);
    builder.hR(status);
    logger.z_(eventSpec,
        request,
        builder.b1zK());
  }

  public void logLoadEvent(long latencyMs,
      @Nullable Exception e) {
    // The argument arrives as a start time and is turned into elapsed milliseconds here, so
    // callers must pass a SystemClock.elapsedRealtime timestamp. For example, a start of 10000
    // with the clock at 10250 gives 250.
    latencyMs = SystemClock.elapsedRealtime() - latencyMs;
    __K7_2.z_("translate-load")
        ._K_R_1D(latencyMs);
    Kz_Dh111K_2 translateLoadEvent = new Kz_Dh111K_2();
    translateLoadEvent.hR(latencyMs);
    // Any exception marks the load as UNKNOWN_ERROR. A more specific code is added below only when
    // the direct cause is an ErrorWrapper.
    if (e != null) {
      translateLoadEvent.zK71(b_RK_2.UNKNOWN_ERROR);
    }
    b7hb1zbD_2 translateEvent =
        createEvent(
            translateLoadEvent.DbKbDD());

    if (e != null && e.getCause() instanceof ErrorWrapper) {
      translateEvent.DbKbDD(((ErrorWrapper) e.getCause()).getErrorCode());
    }
    publishEvent(translateEvent, DKhKz_2.ON_DEVICE_TRANSLATOR_LOAD);
  }

  public void logRapidResponseNotWritten() {
    logErrorEvent(
        _1hbz_bb_2.RAPID_RESPONSE_COULD_NOT_BE_WRITTEN,
        DKhKz_2.ON_DEVICE_TRANSLATOR_LOAD);
  }

  public void logTranslateInference(
      String inputString,
      boolean didModelAlreadyDownloaded,
      long latencyUs,
      RewardAd inferenceResult) {

    __K7_2.z_("translate-inference")
        ._K_R_1D(latencyUs);
    // Success is read from inferenceResult alone. This one code feeds both the event and the
    // metrics call at the end.
    b_RK_2 resultCode = inferenceResult.isSuccessful()
        ? b_RK_2.NO_ERROR
        : b_RK_2.UNKNOWN_ERROR;

    Kz_Dh111K_2 translateInferenceEvent = new Kz_Dh111K_2();
    translateInferenceEvent.hR(latencyUs);
    translateInferenceEvent._K_R_1D(didModelAlreadyDownloaded);
    translateInferenceEvent.zK71(resultCode);
    b7hb1zbD_2 translateEvent =
        createEvent(
            translateInferenceEvent.DbKbDD());
    translateEvent._K_R_1D(inputString.length());
    // Output length is recorded only on success, and the result must then be a String or the cast
    // throws; a failure records -1.
    translateEvent.z_(
        inferenceResult.isSuccessful()
            ? ((String) inferenceResult.getResult()).length()
            : -1);
    // Only the direct cause is examined, and ErrorWrapper is checked first. Each wrapper type
    // writes its code into a different event field.
    Throwable throwable = inferenceResult.getException();
    if (throwable != null) {
      if (throwable.getCause() instanceof ErrorWrapper) {
        translateEvent.DbKbDD(((ErrorWrapper) throwable.getCause()).getErrorCode());
      } else if (throwable.getCause() instanceof InferenceErrorWrapper) {
        translateEvent.K7(((InferenceErrorWrapper) throwable.getCause()).getErrorCode());
      }
    }
    publishEvent(translateEvent, DKhKz_2.ON_DEVICE_TRANSLATOR_TRANSLATE);
    long now = System.currentTimeMillis();
    // latencyUs is converted to milliseconds and subtracted from the wall clock to get the start
    // time. For example, 2500000 microseconds with now at 1000000 gives a span of 997500 to
    // 1000000.
    metrics._K_R_1D(24605,
        resultCode.zza(),
        now - latencyUs / 1000,
        now);
  }

  /**
   * Builds an event carrying only clientInfo and the given error value, then publishes it under
   * the given name.
   */
  public void logErrorEvent(
      _1hbz_bb_2 downloadError,
      DKhKz_2 eventName) {
    b7hb1zbD_2 translateEvent = new b7hb1zbD_2();
    translateEvent.K_KbK(clientInfo);
    translateEvent.b1zK(downloadError);
    publishEvent(translateEvent, eventName);
  }

  public void publishEvent(b7hb1zbD_2 event, DKhKz_2 eventName) {
    Dbh_2 logger = this.logger;
    D7h7zDhz_2 wrapper = new D7h7zDhz_2();
    // The event's __hK result is placed in a wrapper marked TYPE_THICK, and that wrapper is what
    // reaches the logger.
    wrapper.K_KbK(__K__2.TYPE_THICK);
    wrapper.__hK(event.__hK());
    logger.DbKbDD(
        _RKbb1_2.z_(wrapper),
        eventName);
  }

  /**
   * Shared by the create, load and inference paths, so each of those events starts with clientInfo
   * and the given metadata.
   */
  public b7hb1zbD_2 createEvent(bK717z7_2 eventMetadata) {
    b7hb1zbD_2 event = new b7hb1zbD_2();
    event.K_KbK(clientInfo);
    event.zK71(eventMetadata);
    return event;
  }
}
