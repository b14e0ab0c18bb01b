/*
 * Single-method callback handed an Android Context that is marked non-null.
 */
package lanmelia;

import android.content.Context;

import androidx.annotation.NonNull;

public interface OnContextAvailableCallback {
    void onContextAvailable(@NonNull Context context);
}
