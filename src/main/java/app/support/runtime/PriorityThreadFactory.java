package app.support.runtime;

import java.util.concurrent.ThreadFactory;

/**
 * {@link ThreadFactory} that hands each runnable to {@link ThreadSetup} on a thread made by the
 * delegate.
 */
public final class PriorityThreadFactory implements ThreadFactory {

  public final ThreadFactory delegate;

  public PriorityThreadFactory(ThreadFactory delegate) {
    this.delegate = delegate;
  }

  @Override
  public Thread newThread(final Runnable r) {
    // The delegate still builds and configures the thread, and only its runnable is wrapped.
    return delegate.newThread(
        () -> ThreadSetup.runTask(r));
  }
}
