/*
 * Empty type taken as the last AuthOptions constructor argument, which ignores it.
 */
package rpc.client;

public final class Marker {
}
