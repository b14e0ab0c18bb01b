package app.support.runtime;

import connection.client.Preconditions;

import java.io.Closeable;

/** RAII style guard to transfer {@link #owner} thread ownership. */
public final class ThreadOwnership implements Closeable {

  public final SequentialExecutor owner;

  /** Set the thread ownership to current thread with a {@link SequentialExecutor} */
  public ThreadOwnership(SequentialExecutor owner, ThreadGuardToken token) {
    this.owner= owner;
    // getAndSet must find null; a non-null value means two tasks of the same executor overlap.
    Preconditions.checkState(
            SequentialExecutor.getRunner(owner).getAndSet(Thread.currentThread()) == null);
  }

  /** Release ownership so the next task can be scheduled. */
  @Override
  public void close() {
    // Cleared before draining, so a next task run inline on this thread can claim ownership.
    SequentialExecutor.getRunner(owner).set(null);
    SequentialExecutor.drain(owner);
  }
}
