/*
 * Adapts a result callback: when applied, it passes the stored key and the incoming value to the
 * stored manager's deleteModel, then returns null.
 */
package app.translate;

import tasks.RewardAd;
import TaskCompletionSource.ResultCallback;
import translate.TranslateModelKey;

public final class ResultForwarder implements ResultCallback {

  public final TranslateModelManager delegate;
  public final TranslateModelKey callback;

  public ResultForwarder(TranslateModelManager delegate, TranslateModelKey callback) {
    this.delegate = delegate;
    this.callback = callback;
  }

  @Override
  public Object apply(RewardAd manualResetEvent) throws Exception {
    delegate.deleteModel(callback, manualResetEvent);
    // The return value carries nothing; the deletion is the only effect.
    return null;
  }
}
