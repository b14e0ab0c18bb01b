/*
 * One-method listener that takes an Android Context marked non-null.
 */
package lanmelia;

import android.content.Context;

import androidx.annotation.NonNull;

public interface OnContextInitListener {
    void onContextInit(@NonNull Context context);
}
