/*
 * Holds one NativeAdView in a public final field that the constructor sets once.
 */
package app.ads.nativead;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdViewHolder {
    public final NativeAdView nativeAdView;

    public NativeAdViewHolder(final NativeAdView nativeAdView) {
        this.nativeAdView = nativeAdView;
    }
}
