package app.support.runtime;

/** A Runnable which takes ownership of the {@link #owner} thread while running {@link #task}. */
public final class OwnedRunnable implements Runnable {

  public final SequentialExecutor owner;
  public final Runnable task;

  public OwnedRunnable(SequentialExecutor owner, Runnable task) {
    this.owner = owner;
    this.task = task;
  }

  @Override
  public void run() {
    SequentialExecutor owner = this.owner;
    Runnable task = this.task;
    // Ownership is released and the next queued task drained even if the task throws; the
    // exception still propagates after close.
    try (ThreadOwnership ignored = new ThreadOwnership(owner, null)) {
      task.run();
    }
  }
}
