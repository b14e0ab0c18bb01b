/*
 * Implements GoogleApiClient for connectionless APIs. Every overridden method throws
 * UnsupportedOperationException carrying the same fixed message, whether it connects, queries
 * state, registers listeners or dumps. It keeps no connection state, so there is no call order to
 * respect, and any call fails.
 */
package app.connection;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.concurrent.TimeUnit;

public class ConnectionlessClient extends GoogleApiClient {

    /**
     * Fixed text shared by every thrown exception, so stack traces tell callers that
     * connectionless APIs must not use these methods.
     */
    public final String unsupportedMessage;

    public ConnectionlessClient(String message) {
        unsupportedMessage = "Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.";
    }

    @Override
    public final @NonNull ConnectionResult getConnectionResult(@NonNull Api<?> api) {
        throw new UnsupportedOperationException(unsupportedMessage);
    }

    @Override
    public final ConnectionResult blockingConnect() {
        throw new UnsupportedOperationException(unsupportedMessage);
    }

    @Override
    public final void Dzb(@NonNull ConnectionCallbacks listener) {
        throw new UnsupportedOperationException(unsupportedMessage);
    }

    @Override
    public final boolean DzhR(@NonNull Api<?> api) {
        throw new UnsupportedOperationException(unsupportedMessage);
    }

    @Override
    public final ConnectionResult blockingConnect(long timeout, @NonNull TimeUnit unit) {
        throw new UnsupportedOperationException(unsupportedMessage);
    }

    @Override
    public final boolean Kz1bb() {
        throw new UnsupportedOperationException(unsupportedMessage);
    }

    /**
     * Listener-registration queries throw as well, so no listener can ever be observed as
     * registered.
     */
    @Override
    public final boolean isConnectionFailedListenerRegistered(@NonNull OnConnectionFailedListener listener) {
        throw new UnsupportedOperationException(unsupportedMessage);
    }

    @Override
    public final void R1RK() {
        throw new UnsupportedOperationException(unsupportedMessage);
    }

    @Override
    public final boolean R_b_z7K() {
        throw new UnsupportedOperationException(unsupportedMessage);
    }

    @Override
    public final void _71RD7K1(@NonNull ConnectionCallbacks listener) {
        throw new UnsupportedOperationException(unsupportedMessage);
    }

    /**
     * Even diagnostic dumping throws, so callers printing client state must handle this class or
     * skip it.
     */
    @Override
    public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        throw new UnsupportedOperationException(unsupportedMessage);
    }

    @Override
    public final boolean isConnectionCallbacksRegistered(@NonNull ConnectionCallbacks listener) {
        throw new UnsupportedOperationException(unsupportedMessage);
    }

    @Override
    public final void b1zK() {
        throw new UnsupportedOperationException(unsupportedMessage);
    }

    @Override
    public final void b7R(@NonNull OnConnectionFailedListener listener) {
        throw new UnsupportedOperationException(unsupportedMessage);
    }

    @Override
    public final void bbKR(@NonNull OnConnectionFailedListener listener) {
        throw new UnsupportedOperationException(unsupportedMessage);
    }

    /**
     * Auto-managed lifecycle is unsupported too, so stopAutoManage fails rather than quietly doing
     * nothing for the activity.
     */
    @Override
    public final void stopAutoManage(@NonNull FragmentActivity activity) {
        throw new UnsupportedOperationException(unsupportedMessage);
    }

    @Override
    public final void z77R7bRD() {
        throw new UnsupportedOperationException(unsupportedMessage);
    }

    /**
     * Returns no PendingResult, because the exception is thrown synchronously before any result
     * could be tracked.
     */
    @Override
    public final PendingResult<Status> clearDefaultAccountAndReconnect() {
        throw new UnsupportedOperationException(unsupportedMessage);
    }
}
