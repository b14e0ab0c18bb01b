/*
 * Runs a callable once and completes the task source with its value or an exception, so the source
 * is set by just one of three paths.
 */
package app.support.runtime;

import java.util.concurrent.Callable;

import errors.MlTaskException;
import tasks.TaskSource;

/** Runnable that runs a callable and reports its outcome to a task source. */
public final class CallableRunnable implements Runnable {
  public final Callable
      callable;
  public final TaskSource source;

  public CallableRunnable(Callable callable, TaskSource source) {
    this.callable = callable;
    this.source = source;
  }

  @Override
  public void run() {
    Object result;
    try {
      result = callable.call();
    } catch (MlTaskException mlKitException) {
      source.setException(mlKitException);
      return;
    } catch (Exception e) {
      source.setException(new MlTaskException(
              "Internal error has occurred when executing ML Kit tasks", 13, e));
      return;
    }
    source.setResult(result);
  }
}
