/*
 * Callback with one method for an error message and one for a finished load.
 */
package lanmelia;

import androidx.annotation.NonNull;

public interface AdErrorListener {
    void onAdError(@NonNull String error);
    void onAdLoaded();
}
