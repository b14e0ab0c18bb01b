/*
 * Builds one logger and one metrics object per factory and gives both to each
 * TranslatorEventLogger it creates, paired with a caller-supplied clientInfo.
 */
package app.translate;

import app.support.runtime.RuntimeContext;

import com.google.android.gms.internal.mlkit_translate.Dbh_2;
import com.google.android.gms.internal.mlkit_translate.Dhh_2;
import com.google.android.gms.internal.mlkit_translate.K1KD_2;
import com.google.android.gms.internal.mlkit_translate.zDK_7_2;

public final class TranslatorLoggerFactory {

  public final Dbh_2 logger;
  public final Dhh_2 metrics;

  public TranslatorLoggerFactory() {
    this.logger = zDK_7_2.zK71("translate");
    // Reads the context from RuntimeContext during construction, so that singleton must already
    // hold one when the factory is built.
    this.metrics = Dhh_2.hR(RuntimeContext.getInstance().getContext());
  }

  public TranslatorEventLogger createLogger(K1KD_2 clientInfo) {
    // Null options are acceptable because the constructor ignores them.
    return new TranslatorEventLogger(logger, metrics, clientInfo, null);
  }
}
