/*
 * Connection callbacks plus a report of a binding's ConnectionResult, the Api it concerns and a
 * boolean manual flag.
 */
package app.connection;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public interface ServiceBindingListener extends GoogleApiClient.ConnectionCallbacks {

    void onBindingResult(ConnectionResult result, Api client, boolean manual);
}
