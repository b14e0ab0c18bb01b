/*
 * Declares an empty final class with no fields or methods.
 */
package app.image.transform;

public final class PlaceholderSix {}
