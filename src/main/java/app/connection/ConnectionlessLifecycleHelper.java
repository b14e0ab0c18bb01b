/*
 * attach finds the helper already registered on the activity's lifecycle fragment under a fixed
 * tag, or creates one, which registers itself in its constructor; this gives each fragment a
 * single helper. Each attach adds a key to the shared set and passes the helper to the client's
 * DbKbDD. Lifecycle events then drive the client: start and stop call K_KbK and zK71, while resume
 * and pause re-register through startIfNeeded.
 */
package app.connection;

import android.app.Activity;

import androidx.annotation.MainThread;
import androidx.collection.ArraySet;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.LifecycleCallback;

import availability.Callbacks;
import connection.client.Checks;

/**
 * Keeps the API keys of an activity registered with the manager while the activity is running.
 */
public final class ConnectionlessLifecycleHelper extends ResolvingLifecycleCallback {

    /**
     * ArraySet ignores duplicates, so attaching the same key twice keeps a single entry.
     */
    public final ArraySet apiKeys = new ArraySet();
    public final com.google.android.gms.common.api.internal.DbKbDD_2 client;

    @util.Retained
    public ConnectionlessLifecycleHelper(LifecycleHost fragment,
            com.google.android.gms.common.api.internal.DbKbDD_2 client, Callbacks googleApiAvailability) {
        super(fragment, googleApiAvailability);
        this.client = client;
        mLifecycleFragment.addCallback("ConnectionlessLifecycleHelper", this);
    }

    @MainThread
    public static void attach(Activity activity, com.google.android.gms.common.api.internal.DbKbDD_2 client,
            ApiKey apiKey) {
        LifecycleHost fragment = LifecycleCallback.getFragment(activity);
        ConnectionlessLifecycleHelper helper =
                fragment.getCallback("ConnectionlessLifecycleHelper", ConnectionlessLifecycleHelper.class);
        if (helper == null) {
            helper = new ConnectionlessLifecycleHelper(fragment, client, Callbacks.create());
        }
        Checks.checkNotNull(apiKey, "ApiKey cannot be null");
        helper.getApiKeys().add(apiKey);
        client.DbKbDD(helper);
    }

    @Override
    public final void onStart() {
        super.onStart();
        client.K_KbK(this);
    }

    @Override
    public final void onStop() {
        client.zK71();
    }

    public final ArraySet getApiKeys() {
        return apiKeys;
    }

    @Override
    public final void onResume() {
        super.onResume();
        startIfNeeded();
    }

    /**
     * Resolution failures are passed, with their request code, to the shared client.
     */
    @Override
    public final void onError(ConnectionResult result, int i) {
        client.K1(result, i);
    }

    public final void startIfNeeded() {
        // With no keys there is nothing to keep registered, so the client is left untouched.
        if (!getApiKeys().isEmpty()) {
            client.DbKbDD(this);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        startIfNeeded();
    }
}
