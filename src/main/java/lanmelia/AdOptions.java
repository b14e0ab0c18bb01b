package lanmelia;

import androidx.annotation.NonNull;

import java.util.Map;

import formats.LegacyNativeAdOptions;
import app.ads.nativead.NativeAdOptions;

/**
 * An object containing various options for ads data which can be passed to the mediation
 * adapter.
 */
@Deprecated
public interface AdOptions extends AdConstants {
    /**
     * Implementers must also provide every AdConstants method, since this interface extends it.
     */
    boolean isReturningUrls();

    /**
     * Returns the desired aspect ratio.
     */
    float getAspectRatio();

    boolean isRequestingMultipleImages();

    @NonNull
    NativeAdOptions getVideoOptions();

    @Deprecated
    @NonNull
    LegacyNativeAdOptions getLegacyNativeAdOptions();

    /**
     * Raw Map type, so entries are unchecked and readers must cast keys and values.
     */
    @NonNull
    Map getExtras();

    boolean isStartMuted();
}
