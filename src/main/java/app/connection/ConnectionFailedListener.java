/*
 * Callback that receives the ConnectionResult of a failed connection; the type and its method both
 * carry the keep annotation.
 */
package app.connection;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;

import connection.client.ListenerMethod;

@annotation.KeepAnnotation
public interface ConnectionFailedListener {

    @annotation.KeepAnnotation
    @ListenerMethod
    void onConnectionFailed(@NonNull ConnectionResult result);
}
