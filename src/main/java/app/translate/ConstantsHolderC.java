/*
 * Declares an empty final class in this package, with no members.
 */
package app.translate;

public final class ConstantsHolderC {
}
