/*
 * Forwards each command to a wrapped executor; if that executor throws a RuntimeException, it
 * reports the failure through one of two callbacks and rethrows.
 */
package app.support.runtime;

import java.util.concurrent.Executor;

/** A delegating {@link Executor} which may run a callback upon execution error. */
public final class FallbackExecutor implements Executor {

  public final Executor executor;
  public final TaskCompletionSource.Condition condition;
  public final TaskCompletionSource.RejectionCallback onRejected;
  public final TaskCompletionSource.ErrorHandler errorHandler;

  public FallbackExecutor(
          Executor executor,
          TaskCompletionSource.Condition condition,
          TaskCompletionSource.RejectionCallback onRejected,
          TaskCompletionSource.ErrorHandler errorHandler) {
    this.executor = executor;
    this.condition = condition;
    this.onRejected = onRejected;
    this.errorHandler = errorHandler;
  }

  @Override
  public void execute(Runnable command) {
    try {
      executor.execute(command);
    } catch (RuntimeException e) {
      // The condition chooses the callback: when met, onRejected runs with no argument; otherwise
      // errorHandler receives the exception.
      if (condition.isMet()) {
        onRejected.onRejected();
      } else {
        errorHandler.onError(e);
      }
      // Rethrowing keeps the failure visible to the caller after the callback has run.
      throw e;
    }
  }
}
