package app.support.runtime;

/**
 * Type of the unused token parameter of the {@link ThreadOwnership} constructor.
 */
public final class ThreadGuardToken {
}
