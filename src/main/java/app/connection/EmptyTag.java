/*
 * Memberless class whose instances differ only by identity and carry no state.
 */
package app.connection;

public final class EmptyTag {
}
