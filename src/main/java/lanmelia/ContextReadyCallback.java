/*
 * Single-method callback receiving an Android Context that is marked non-null.
 */
package lanmelia;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ContextReadyCallback {
    void onContextReady(@NonNull Context context);
}
