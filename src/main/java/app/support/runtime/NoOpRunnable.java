/*
 * Runnable whose run does nothing, with one shared static INSTANCE.
 */
package app.support.runtime;

/** Runnable that does nothing. */
public final class NoOpRunnable implements Runnable {
  public static final NoOpRunnable INSTANCE = new NoOpRunnable();

  @Override
  public void run() {}
}
