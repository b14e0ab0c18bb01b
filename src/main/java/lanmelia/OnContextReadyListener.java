/*
 * Same method signature as ContextReadyCallback, but the two types are unrelated.
 */
package lanmelia;

import android.content.Context;

import androidx.annotation.NonNull;

public interface OnContextReadyListener {
    void onContextReady(@NonNull Context context);
}
