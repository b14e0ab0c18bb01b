package app.support.runtime;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;

import annotations.KeepAnnotation;
import connection.client.Preconditions;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReference;

/** Enforces that tasks run serially, and provides the ability to validate thread ownership. */
@KeepAnnotation
public class SequentialExecutor {

  public final Object lock = new Object();

  @GuardedBy("lock")
  public final Queue queue = new ArrayDeque<>();

  @GuardedBy("lock")
  public boolean running;

  /**
   * Holds the thread running the current task, or null between tasks.
   */
  public final AtomicReference runner = new AtomicReference<>();

  /** Runs the next queued task of the given executor. */
  public static void drain(SequentialExecutor executor) {
    executor.runNextTask();
  }

  /** Returns the reference holding the thread that currently runs a task. */
  public static AtomicReference getRunner(SequentialExecutor executor) {
    return executor.runner;
  }

  /** Throws an exception if current thread is not the thread that's executing the task. */
  @KeepAnnotation
  public void assertOwnerThread() {
    // Passes only inside an OwnedRunnable of this executor, while its task runs.
    Preconditions.checkState(Thread.currentThread().equals(runner.get()));
  }

  /**
   * Queues the given command if a task is already running, otherwise starts running it
   * immediately.
   */
  @KeepAnnotation
  public void execute(@NonNull Executor executor, @NonNull Runnable command) {
    synchronized (lock) {
      // While running is true, exactly one task is in flight and later commands wait in FIFO
      // order.
      if (running) {
        queue.add(new ExecutionEntry(executor, command, null));
        return;
      }
      running = true;
    }
    // Dispatched outside the lock so an inline executor does not run the task while holding it.
    dispatch(executor, command);
  }

  /** Executes the given runnable instance immediately. */
  public final void dispatch(Executor executor, Runnable runnable) {
    OwnedRunnable command = new OwnedRunnable(this, runnable);
    try {
      // With an inline executor, each finished task dispatches the next on the same stack, so
      // stack depth grows with the queue length.
      executor.execute(command);
    } catch (RejectedExecutionException e) {
      // The executor rejected the task, so move on to the next one.
      runNextTask();
    }
  }

  /**
   * Runs the next task in the queue or quits the chain if the queue is exhausted. Requires {@link
   * #running} to be {@code true}.
   */
  public final void runNextTask() {
    ExecutionEntry next;
    synchronized (lock) {
      if (queue.isEmpty()) {
        // running stays true as long as tasks remain, so execute keeps queuing.
        running = false;
        return;
      }
      next = (ExecutionEntry) queue.remove();
    }
    dispatch(next.executor, next.task);
  }
}
