/*
 * Builds a zK1R1K_7 delegate from a context and a WebView, forwards every operation to it, and
 * requires API 21. setClient and getClient pass the caller's WebViewClient to and from the
 * delegate. The hR override returns the delegate itself rather than that client, and destroy
 * forwards to the delegate's zK71.
 */
package app.webview.filter;

import android.content.Context;
import android.os.Build;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.android.gms.internal.ads.DbbR;
import com.google.android.gms.internal.ads.zK1R1K_7;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public final class GuardedWebViewClient extends DbbR {
    
    public final zK1R1K_7 delegate;
    
    public GuardedWebViewClient(@NonNull Context context, @NonNull WebView webView) {
        this.delegate = new zK1R1K_7(context, webView);
    }
    
    public void setClient(@Nullable WebViewClient client) {
        delegate._K_R_1D(client);
    }
    
    @Nullable
    public WebViewClient getClient() {
        return delegate.hR();
    }
    
    @Override
    @NonNull
    public WebViewClient hR() {
        return delegate;
    }
    
    public void destroy() {
        delegate.zK71();
    }
}
