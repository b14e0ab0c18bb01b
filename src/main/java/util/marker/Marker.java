/*
 * Declares a final class with no members and only the default constructor.
 */
package util.marker;

public final class Marker {
}
