/*
 * Has the same shape as NativeAdViewHolder: one NativeAdView, stored in a public final field at
 * construction.
 */
package app.ads.nativead;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdViewWrapper
{
    public final NativeAdView nativeAdView;

    public NativeAdViewWrapper(final NativeAdView nativeAdView) {
        this.nativeAdView = nativeAdView;
    }
}
