package app.support.runtime;

/** Extra parameter type of the {@link CleanupReference} constructor; its value is not used. */
public final class Sentinel {}
