/*
 * Holds a task that SequentialExecutor queues and the executor it later runs on; the token is
 * discarded.
 */
package app.support.runtime;

import java.util.concurrent.Executor;

public final class ExecutionEntry {
  public final Executor executor;
  public final Runnable task;

  public ExecutionEntry(Executor executor, Runnable task, ExecutionEntryToken token) {
    this.executor = executor;
    this.task = task;
  }
}
