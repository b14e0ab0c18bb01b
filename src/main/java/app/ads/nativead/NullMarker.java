/*
 * Empty final class whose one use here is to type the second parameter of the NativeAdOptions
 * constructor.
 */
package app.ads.nativead;

public final class NullMarker
{
}
