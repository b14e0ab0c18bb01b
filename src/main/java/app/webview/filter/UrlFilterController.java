/*
 * Holds an hhD built from a context and a UrlCallback, and requires API 21. shouldBlock and reset
 * go through that instance. isBlocked calls a static hhD method, so it does not use this
 * controller's filter.
 */
package app.webview.filter;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.google.android.gms.internal.ads.hhD;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public final class UrlFilterController {
    
    public final hhD filter;
    
    public UrlFilterController(@NonNull Context context, @NonNull UrlCallback callback) {
        this.filter = new hhD(context, callback);
    }
    
    public boolean isBlocked(@NonNull String url) {
        return hhD._K_R_1D(url);
    }
    
    public void reset() {
        filter.hR();
    }
    
    public boolean shouldBlock(@NonNull String url) {
        return filter.zK71(url);
    }
}
