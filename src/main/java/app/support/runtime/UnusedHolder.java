/*
 * Declares an empty final class with no declared members.
 */
package app.support.runtime;

public final class UnusedHolder {

}
