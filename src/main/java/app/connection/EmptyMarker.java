/*
 * Declares no members, so only its type identity carries any meaning.
 */
package app.connection;

public final class EmptyMarker {
}
