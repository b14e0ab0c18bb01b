/*
 * Tracks a retry delay in seconds in a public field. Static methods reset it, read it, and grow it
 * with random jitter.
 */
package app.translate;

/**
 * Helper class which provides randomized exponential backoff based on maximum value
 */
public final class ExponentialBackoff {
  private static final double MIN_DELAY_SEC = 0.5;
  private static final double MAX_DELAY_SEC = 60.0;
  public double delay;

  public static void reset(ExponentialBackoff backoff) {
    backoff.delay = 0;
  }

  public static double getDelay(ExponentialBackoff backoff) {
    return backoff.delay;
  }

  public static void increaseDelay(ExponentialBackoff backoff) {
    // Doubling starts from at least 0.5 and is capped at 60 before jitter. From 0 this gives 1.0
    // plus up to 1.0 more, so the result is in [1.0, 2.0). The jitter can push the delay past the
    // 60 cap.
    backoff.delay = Math.max(backoff.delay, MIN_DELAY_SEC) * 2;
    if (backoff.delay > MAX_DELAY_SEC) {
      backoff.delay = MAX_DELAY_SEC;
    }

    backoff.delay += Math.random() * backoff.delay;
  }
}
