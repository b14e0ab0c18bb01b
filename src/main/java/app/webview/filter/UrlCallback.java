/*
 * Single-method callback that receives a URL string through onUrlBlocked.
 */
package app.webview.filter;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public interface UrlCallback {
    void onUrlBlocked(@NonNull String url);
}
