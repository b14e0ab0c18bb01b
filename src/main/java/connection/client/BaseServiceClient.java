/*
 * Manages one client's binding to a remote Android service through five connection states held in
 * connectState: 1 disconnected, 2 and 3 connecting, 4 connected, 5 disconnecting. Moving to state
 * 2 or 3 in setState builds a ConnectionSpec and asks the ClientSupervisor to bind a new
 * ServiceConnectionHandler. getServiceFromBroker then sends a GetServiceRequest through the
 * ServiceBroker, and results, errors and progress are posted to the handler as messages stamped
 * with connectionSequence. disconnect bumps that sequence, drops the listeners and the broker, and
 * unbinds through setState(1). stateLock guards state and service, brokerLock guards the broker,
 * and the static helpers at the end read and change these fields for other classes.
 */
package connection.client;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import availability.ApiAvailability;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.zK71_2;
import com.google.android.gms.common.internal.zzj;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * T is the service interface type that subclasses build in createServiceInterface and that
 * getService returns once the state is 4.
 */
@annotations.KeepAnnotation
public abstract class BaseServiceClient<T extends IInterface> {

    /**
     * Volatile so that getDisconnectReason on any thread sees the last value written by
     * disconnectWithReason without taking a lock; disconnect itself never clears it.
     */
    @Nullable public volatile String disconnectReason;
    /**
     * Filled by onConnectionFailed and printed by dump only after lastFailedTime has become
     * positive.
     */
    public int lastFailedStatus;

    @annotations.KeepAnnotation
    @NonNull
    public static final String DEFAULT_ACCOUNT = "<<default account>>";
    /**
     * While connectState holds this value, getService throws DeadObjectException instead of
     * returning the service.
     */
    @annotations.KeepAnnotation
    public static final int STATE_DISCONNECTING = 5;
    @annotations.KeepAnnotation
    public static final int STATE_CONNECTED = 4;
    @annotations.KeepAnnotation
    public static final int STATE_DISCONNECTED = 1;
    @annotations.KeepAnnotation
    @NonNull
    public static final String KEY_PENDING_INTENT = "pendingIntent";
    /**
     * One shared zero-length array, returned by the default getRequiredFeatures and placed in
     * every GetServiceRequest built by getServiceFromBroker.
     */
    public static final Feature[] EMPTY_FEATURES = new Feature[0];
    @annotations.KeepAnnotation
    @NonNull
    public static final String[] SUPPORTED_SERVICES = { "service_esmobile", "service_googleme" };
    /**
     * Every callback message is posted here; the first two constructors build a ClientHandler over
     * the looper, and the third takes a handler supplied by the caller.
     */
    public final Handler handler;
    public final Context context;
    public final Looper looper;
    public final ClientSupervisor supervisor;
    public final ApiAvailability availability;
    /**
     * Guards connectState and service; setState, isConnected, isConnecting, getService and
     * compareAndSetState all synchronize on it.
     */
    public final Object stateLock;
    /**
     * Guards serviceBroker so that getServiceFromBroker and disconnect never see it change halfway
     * through a broker call.
     */
    public final Object brokerLock;
    /**
     * Raw list of ClientListener; disconnect walks and clears it while holding the list's own
     * monitor.
     */
    public final ArrayList listeners;
    public final int clientVersion;
    @Nullable public final ConnectionCallbacks connectionCallbacks;
    @Nullable public final OnConnectionFailedListener connectionFailedListener;
    @Nullable public final String clientName;
    /**
     * Takes values 1 to 5 and starts at 1 from the instance initializer.
     */
    @concurrency.GuardedBy("mLock") public int connectState;
    @Nullable public ConnectionResult connectionResult;
    /**
     * Set to true by sendStateMessage when the state is 3; while it is true,
     * isServiceClassAvailable returns false.
     */
    public boolean disconnecting;
    /**
     * This timestamp and the other two below hold milliseconds from System.currentTimeMillis; 0
     * means the event has not happened yet, and dump then skips that line.
     */
    public long lastConnectedTime;
    public long lastFailedTime;
    /**
     * Stays null until setConnectionInfo runs, so until then getAvailableFeatures and
     * getConnectionTelemetryConfig return null.
     */
    @Nullable public volatile zzj connectionInfo;
    public int lastSuspendedCause;
    public long lastSuspendedTime;
    /**
     * The precondition in setState keeps this non-null exactly while connectState is 4.
     */
    @Nullable @concurrency.GuardedBy("mLock") public IInterface service;
    /**
     * Set to null again by disconnect; getServiceFromBroker only logs a warning when it finds no
     * broker.
     */
    @Nullable @concurrency.GuardedBy("mServiceBrokerLock") public ServiceBroker serviceBroker;
    /**
     * Non-null from the bind in state 2 or 3 until the unbind in state 1.
     */
    @Nullable @concurrency.GuardedBy("mLock") public ServiceConnectionHandler serviceConnection;
    /**
     * Serves as a generation counter: disconnect and a rebind over a leftover connection both
     * increment it, and each message posted to the handler carries the value read at posting time
     * as arg1.
     */
    @testing.VisibleForTesting @NonNull public AtomicInteger connectionSequence;
    /**
     * Last spec used for binding; unbinding in state 1 reads it again and does not clear it, so it
     * remains after a disconnect.
     */
    @testing.VisibleForTesting public ConnectionSpec connectionSpec;
    /**
     * Stored by connect and reportConnectionProgress before they change state or post a message.
     */
    @testing.VisibleForTesting @NonNull public ConnectionProgressListener connectionProgressListener;
    /**
     * Volatile; it is read each time getServiceFromBroker builds a request, so a new value takes
     * effect at the next request.
     */
    @Nullable public volatile String serviceIdentifier;

    {
        // The initializer runs before the body of any constructor, so every instance starts in
        // state 1 with sequence 0, fresh locks and an empty listener list.
        this.disconnectReason = null;
        this.stateLock = new Object();
        this.brokerLock = new Object();
        this.listeners = new ArrayList();
        this.connectState = 1;
        this.connectionResult = null;
        this.disconnecting = false;
        this.connectionInfo = null;
        this.connectionSequence = new AtomicInteger(0);
    }

    /**
     * Returning true makes getServiceFromBroker flag the request and makes setConnectionInfo log
     * the telemetry configuration.
     */
    @annotations.KeepAnnotation
    public boolean usesClientTelemetry() {
        return false;
    }

    /**
     * Falls back to the context's class name when no clientName was given; bind and unbind both
     * pass this value, and it stays the same because clientName is final.
     */
    @NonNull
    public final String getClientPackageName() {
        return (this.clientName == null) ? this.context.getClass().getName() : this.clientName;
    }

    /**
     * Delegates to the full constructor with the ClientSupervisor and ApiAvailability singletons,
     * passing both callback objects through Preconditions.checkNotNull first.
     */
    @annotations.KeepAnnotation
    public BaseServiceClient(@NonNull final Context context, @NonNull final Looper looper,
            final int clientVersion,
            @Nullable final ConnectionCallbacks connectionCallbacks,
            @Nullable final OnConnectionFailedListener onConnectionFailedListener,
            @Nullable final String clientName) {
        this(context, looper, ClientSupervisor.getInstance(context),
                ApiAvailability.getInstance(), clientVersion,
                Preconditions.checkNotNull(connectionCallbacks),
                Preconditions.checkNotNull(onConnectionFailedListener), clientName);
    }

    /**
     * Wraps the given looper in a new ClientHandler, so callbacks run on the looper's thread.
     */
    @testing.VisibleForTesting
    @annotations.KeepAnnotation
    public BaseServiceClient(@NonNull final Context context, @NonNull final Looper looper,
            @NonNull final ClientSupervisor supervisor,
            @NonNull final ApiAvailability googleApiAvailabilityLight,
            final int clientVersion,
            @Nullable final ConnectionCallbacks connectionCallbacks,
            @Nullable final OnConnectionFailedListener onConnectionFailedListener,
            @Nullable final String clientName) {
        Preconditions.checkNotNull(context, "Context must not be null");
        this.context = context;
        Preconditions.checkNotNull(looper, "Looper must not be null");
        this.looper = looper;
        Preconditions.checkNotNull(supervisor, "Supervisor must not be null");
        this.supervisor = supervisor;
        Preconditions.checkNotNull(googleApiAvailabilityLight, "API availability must not be null");
        this.availability = googleApiAvailabilityLight;
        this.handler = new ClientHandler(this, looper);
        this.clientVersion = clientVersion;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = onConnectionFailedListener;
        this.clientName = clientName;
    }

    /**
     * Uses the given handler and takes its looper; clientName is null here, so
     * getClientPackageName reports the context's class name.
     */
    @testing.VisibleForTesting
    @annotations.KeepAnnotation
    public BaseServiceClient(@NonNull final Context context, @NonNull final Handler handler,
            @NonNull final ClientSupervisor supervisor,
            @NonNull final ApiAvailability googleApiAvailabilityLight,
            final int clientVersion,
            @Nullable final ConnectionCallbacks connectionCallbacks,
            @Nullable final OnConnectionFailedListener onConnectionFailedListener) {
        Preconditions.checkNotNull(context, "Context must not be null");
        this.context = context;
        Preconditions.checkNotNull(handler, "Handler must not be null");
        this.handler = handler;
        this.looper = handler.getLooper();
        Preconditions.checkNotNull(supervisor, "Supervisor must not be null");
        this.supervisor = supervisor;
        Preconditions.checkNotNull(googleApiAvailabilityLight, "API availability must not be null");
        this.availability = googleApiAvailabilityLight;
        this.clientVersion = clientVersion;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = onConnectionFailedListener;
        this.clientName = null;
    }

    @annotations.KeepAnnotation
    @Nullable
    public abstract T createServiceInterface(@NonNull final IBinder binder);

    /**
     * Besides labelling the service in dump, isServiceClassAvailable passes this value to
     * Class.forName, so it must be a loadable class name for that check to succeed.
     */
    @annotations.KeepAnnotation
    @NonNull
    public abstract String getServiceDescriptor();

    /**
     * Used as the bind action in every connecting case except state 3 when getLocalServiceAction
     * is non-null.
     */
    @annotations.KeepAnnotation
    @NonNull
    public abstract String getStartServiceAction();

    /**
     * This threshold feeds checkServiceAvailability, usesDynamicLookup and the dynamic-lookup
     * guard in setState.
     */
    @annotations.KeepAnnotation
    public int getMinApkVersion() {
        return ApiAvailability.LIBRARY_VERSION;
    }

    @annotations.KeepAnnotation
    @Nullable
    public Bundle getExtras() {
        return null;
    }

    /**
     * The default runs the callback right away on the calling thread.
     */
    @annotations.KeepAnnotation
    public void notifyCallback(@NonNull final DoneCallback callback) {
        callback.onDone();
    }

    /**
     * Reads the broker under brokerLock and returns its binder, or null once disconnect has
     * cleared it.
     */
    @annotations.KeepAnnotation
    @Nullable
    public IBinder getServiceBinder() {
        synchronized (this.brokerLock) {
            final IInterface broker = this.serviceBroker;
            if (broker == null) {
                return null;
            }
            return broker.asBinder();
        }
    }

    /**
     * setState calls this while it holds stateLock; overrides must call super so that
     * lastConnectedTime, which dump shows, is recorded.
     */
    @annotations.KeepAnnotation
    @CallSuper
    public void onServiceConnected(@NonNull final T service) {
        this.lastConnectedTime = System.currentTimeMillis();
    }

    /**
     * connectState and service are read under stateLock and the broker under brokerLock, each lock
     * released before printing, so the two snapshots come from separate moments.
     */
    @annotations.KeepAnnotation
    public void dump(@NonNull final String prefix, @NonNull final FileDescriptor fileDescriptor, @NonNull final PrintWriter printWriter, @NonNull final String[] args) {
        final int connectState;
        final IInterface service;
        synchronized (this.stateLock) {
            connectState = this.connectState;
            service = this.service;
        }
        final ServiceBroker serviceBroker;
        synchronized (this.brokerLock) {
            serviceBroker = this.serviceBroker;
        }
        printWriter.append(prefix).append("mConnectState=");
        // Values 1 to 5 print as names; any other value prints as UNKNOWN.
        switch (connectState) {
            case 1: {
                printWriter.print("DISCONNECTED");
                break;
            }
            case 2: {
                printWriter.print("REMOTE_CONNECTING");
                break;
            }
            case 3: {
                printWriter.print("LOCAL_CONNECTING");
                break;
            }
            case 4: {
                printWriter.print("CONNECTED");
                break;
            }
            case 5: {
                printWriter.print("DISCONNECTING");
                break;
            }
            default: {
                printWriter.print("UNKNOWN");
                break;
            }
        }
        printWriter.append(" mService=");
        if (service == null) {
            printWriter.append("null");
        }
        else {
            // The service is shown as its descriptor, then @, then the hex identity hash of its
            // binder.
            printWriter.append(this.getServiceDescriptor()).append("@").append(Integer.toHexString(System.identityHashCode(service.asBinder())));
        }
        printWriter.append(" mServiceBroker=");
        if (serviceBroker == null) {
            printWriter.println("null");
        }
        else {
            printWriter.append("IGmsServiceBroker@").println(Integer.toHexString(System.identityHashCode(serviceBroker.asBinder())));
        }
        // Each timestamp block below prints only when its time is positive, as the raw
        // milliseconds followed by the same instant formatted with US locale and millisecond
        // precision.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        if (this.lastConnectedTime > 0L) {
            final PrintWriter append = printWriter.append(prefix).append("lastConnectedTime=");
            final long lastConnectedTime = this.lastConnectedTime;
            append.println(lastConnectedTime + " " + simpleDateFormat.format(new Date(lastConnectedTime)));
        }
        if (this.lastSuspendedTime > 0L) {
            printWriter.append(prefix).append("lastSuspendedCause=");
            // Causes 1 to 3 print as names, with 1 and 3 matching the ConnectionCallbacks
            // constants; any other cause prints as its number.
            switch (this.lastSuspendedCause) {
                default: {
                    printWriter.append(String.valueOf(this.lastSuspendedCause));
                    break;
                }
                case 3: {
                    printWriter.append("CAUSE_DEAD_OBJECT_EXCEPTION");
                    break;
                }
                case 2: {
                    printWriter.append("CAUSE_NETWORK_LOST");
                    break;
                }
                case 1: {
                    printWriter.append("CAUSE_SERVICE_DISCONNECTED");
                    break;
                }
            }
            final PrintWriter append2 = printWriter.append(" lastSuspendedTime=");
            final long lastSuspendedTime = this.lastSuspendedTime;
            append2.println(lastSuspendedTime + " " + simpleDateFormat.format(new Date(lastSuspendedTime)));
        }
        if (this.lastFailedTime > 0L) {
            printWriter.append(prefix).append("lastFailedStatus=").append(com.google.android.gms.common.api.K7_2.hR(this.lastFailedStatus));
            final PrintWriter append3 = printWriter.append(" lastFailedTime=");
            final long lastFailedTime = this.lastFailedTime;
            append3.println(lastFailedTime + " " + simpleDateFormat.format(new Date(lastFailedTime)));
        }
    }

    /**
     * The reason is stored before disconnect runs, so getDisconnectReason returns it once the
     * client is disconnected.
     */
    @annotations.KeepAnnotation
    public void disconnectWithReason(@NonNull final String disconnectReason) {
        this.disconnectReason = disconnectReason;
        this.disconnect();
    }

    /**
     * Null by default, which makes state 3 fall back to the remote spec and makes
     * isServiceClassAvailable return false.
     */
    @annotations.KeepAnnotation
    @Nullable
    public String getLocalServiceAction() {
        return null;
    }

    @annotations.KeepAnnotation
    @NonNull
    public Feature[] getRequiredFeatures() {
        return EMPTY_FEATURES;
    }

    /**
     * All binding and unbinding goes through this method: state 4 reports the service, states 2
     * and 3 bind, state 1 unbinds, and state 5 only records the new state.
     */
    public final void setState(final int state, @Nullable final IInterface service) {
        // a service instance is present exactly when the state is "connected"
        Preconditions.checkState((state == 4) == (service != null));
        // State and service are written together, and all bind work below runs while stateLock is
        // held, so no other thread sees the new state before binding has been attempted.
        synchronized (this.stateLock) {
            this.connectState = state;
            this.service = service;
            switch (state) {
                default: {
                    break;
                }
                case 4: {
                    Preconditions.checkNotNull(service);
                    // The cast is unchecked; the service is assumed to be the T built for this
                    // client.
                    this.onServiceConnected((T) service);
                    break;
                }
                case 2:
                case 3: {
                    // A connection left from an earlier attempt is unbound first, and the sequence
                    // is incremented so that the new ServiceConnectionHandler gets a number
                    // different from the old one.
                    if (this.serviceConnection != null && this.connectionSpec != null) {
                        Log.e("GmsClient", new StringBuilder(70 + String.valueOf(this.connectionSpec.getAction()).length() + String.valueOf(this.connectionSpec.getPackageName()).length()).append("Calling connect() while still connected, missing disconnect() for ").append(this.connectionSpec.getAction()).append(" on ").append(this.connectionSpec.getPackageName()).toString());
                        final ClientSupervisor supervisor = this.supervisor;
                        final String action = this.connectionSpec.getAction();
                        Preconditions.checkNotNull(action);
                        supervisor.unbindService(action, this.connectionSpec.getPackageName(), this.connectionSpec.getFlags(), this.serviceConnection, this.getClientPackageName(), this.connectionSpec.isDynamicLookup());
                        this.connectionSequence.incrementAndGet();
                    }
                    this.serviceConnection = new ServiceConnectionHandler(this, this.connectionSequence.get());
                    ConnectionSpec connectionSpec;
                    // connectState already holds the new state at this point, so this checks
                    // whether state 3 was requested: the local spec binds to this app's own
                    // package with dynamic lookup off, and every other case binds to
                    // getServicePackageName with getStartServiceAction.
                    if (this.connectState == 3 && this.getLocalServiceAction() != null) {
                        connectionSpec = new ConnectionSpec(this.getContext().getPackageName(), this.getLocalServiceAction(), true, ClientSupervisor.getDefaultBindFlags(), false);
                    } else {
                        connectionSpec = new ConnectionSpec(this.getServicePackageName(), this.getStartServiceAction(), false, ClientSupervisor.getDefaultBindFlags(), this.usesDynamicLookup());
                    }
                    this.connectionSpec = connectionSpec;
                    // Dynamic lookup needs getMinApkVersion to be at least 17895000; the default
                    // usesDynamicLookup returns true only from 211700000 upward, so only an
                    // override of usesDynamicLookup can reach this throw.
                    if (this.connectionSpec.isDynamicLookup() && this.getMinApkVersion() < 17895000) {
                        throw new IllegalStateException(new StringBuilder(34 + String.valueOf(this.connectionSpec.getAction()).length()).append("Internal Error, the minimum apk version of this BaseGmsClient is too low to support dynamic lookup. Start service action: ").append(this.connectionSpec.getAction()).toString());
                    }
                    final ClientSupervisor supervisor2 = this.supervisor;
                    final String action2 = this.connectionSpec.getAction();
                    Preconditions.checkNotNull(action2);
                    // When bindService returns false, error 16 is posted with the current
                    // sequence, and the state stays at 2 or 3.
                    if (!supervisor2.bindService(new ConnectionRequest(action2, this.connectionSpec.getPackageName(), this.connectionSpec.getFlags(), this.connectionSpec.isDynamicLookup()),
                            this.serviceConnection,
                            this.getClientPackageName(),
                            this.getRemoteCallbackExecutor()))
                    {
                        Log.w("GmsClient", new StringBuilder(34 + String.valueOf(this.connectionSpec.getAction()).length() + String.valueOf(this.connectionSpec.getPackageName()).length()).append("unable to connect to service: ").append(this.connectionSpec.getAction()).append(" on ").append(this.connectionSpec.getPackageName()).toString());
                        this.sendErrorMessage(16, null, this.connectionSequence.get());
                    }
                    break;
                }
                case 1: {
                    // Unbinds with the same spec fields and client name used to bind, then drops
                    // the handler; when nothing was bound, state 1 is only recorded.
                    if (this.serviceConnection != null) {
                        final ClientSupervisor supervisor3 = this.supervisor;
                        final String action3 = this.connectionSpec.getAction();
                        Preconditions.checkNotNull(action3);
                        supervisor3.unbindService(action3, this.connectionSpec.getPackageName(), this.connectionSpec.getFlags(), this.serviceConnection, this.getClientPackageName(), this.connectionSpec.isDynamicLookup());
                        this.serviceConnection = null;
                        break;
                    }
                    break;
                }
            }
        }
    }

    /**
     * The default throws; only clients that support sign-in override this.
     */
    @annotations.KeepAnnotation
    @NonNull
    public Intent createSignInIntent() {
        throw new UnsupportedOperationException("Not a sign in API");
    }

    @annotations.KeepAnnotation
    public boolean requiresGooglePlayServices() {
        return true;
    }

    @annotations.KeepAnnotation
    public void setServiceIdentifier(@NonNull final String serviceIdentifier) {
        this.serviceIdentifier = serviceIdentifier;
    }

    /**
     * isConnected takes stateLock, so this check reads the current state, but the state may change
     * again right after it.
     */
    @annotations.KeepAnnotation
    public final void checkConnected() {
        if (!this.isConnected()) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
    }

    @annotations.KeepAnnotation
    @NonNull
    public String getServicePackageName() {
        return "com.google.android.gms";
    }

    @annotations.KeepAnnotation
    public int getClientVersion() {
        return this.clientVersion;
    }

    /**
     * Builds a GetServiceRequest with this package name, the request extras, the scopes, an
     * account when needed and the required features, then sends it to the broker with callbacks
     * tagged by the current sequence.
     */
    @annotations.KeepAnnotation
    @WorkerThread
    public void getServiceFromBroker(@Nullable final zK71_2 accountAccessor, @NonNull final Set<Scope> set) {
        final Bundle extras = this.createGetServiceRequestExtras();
        final GetServiceRequest getServiceRequest = new GetServiceRequest(6, this.clientVersion, ApiAvailability.LIBRARY_VERSION, null, null, GetServiceRequest._b7_, new Bundle(), null, GetServiceRequest.R_R, GetServiceRequest.R_R, true, 0, false, serviceIdentifier);
        getServiceRequest.hDz7b1_ = this.context.getPackageName();
        getServiceRequest._7D__ = extras;
        // A null set leaves the request's default scopes in place; otherwise the scopes are copied
        // into an array.
        if (set != null) {
            getServiceRequest.DR_Db = set.toArray(new Scope[0]);
        }
        if (this.requiresAccount()) {
            Account account = this.getAccount();
            // requiresAccount with no account from getAccount falls back to an account named
            // "<<default account>>" of type "com.google"; the accessor's binder is attached only
            // in this branch.
            if (account == null) {
                account = new Account("<<default account>>", "com.google");
            }
            getServiceRequest.bK = account;
            if (accountAccessor != null) {
                getServiceRequest.bh = accountAccessor.asBinder();
            }
        }
        else if (this.isRemoteAccountSupported()) {
            // Here the account may be null, because getAccount is used as it stands.
            getServiceRequest.bK = this.getAccount();
        }
        getServiceRequest.hz77 = BaseServiceClient.EMPTY_FEATURES;
        getServiceRequest.R17 = this.getRequiredFeatures();
        if (this.usesClientTelemetry()) {
            getServiceRequest.RhhD_ = true;
        }
        try {
            // The broker is read and called under brokerLock, so disconnect cannot clear it during
            // the call.
            synchronized (this.brokerLock) {
                final ServiceBroker serviceBroker = this.serviceBroker;
                if (serviceBroker != null) {
                    serviceBroker.getService(new ServiceBrokerCallbacks(this, this.connectionSequence.get()), getServiceRequest);
                }
                else {
                    Log.w("GmsClient", "mServiceBroker is null, client disconnected");
                }
            }
        }
        catch (DeadObjectException ex) {
            Log.w("GmsClient", "IGmsServiceBroker.getService failed", ex);
            this.sendBrokerFailedMessage(3);
        }
        catch (SecurityException ex2) {
            throw ex2;
        }
        catch (RemoteException ex5) {
            Log.w("GmsClient", "IGmsServiceBroker.getService failed", ex5);
            this.notifyCallbackResult(8, null, null, this.connectionSequence.get());
        }
        catch (RuntimeException ex4) {
            Log.w("GmsClient", "IGmsServiceBroker.getService failed", ex4);
            this.notifyCallbackResult(8, null, null, this.connectionSequence.get());
        }
    }

    /**
     * Records the status and the time for dump; overrides must call super to keep them.
     */
    @annotations.KeepAnnotation
    @CallSuper
    public void onConnectionFailed(@NonNull final ConnectionResult connectionResult) {
        this.lastFailedStatus = connectionResult.bbbbR();
        this.lastFailedTime = System.currentTimeMillis();
    }

    /**
     * Null by default; the value is passed on to bindService on every bind.
     */
    @annotations.KeepAnnotation
    @Nullable
    public Executor getRemoteCallbackExecutor() {
        return null;
    }

    /**
     * Records the cause and the time that dump shows; overrides must call super.
     */
    @annotations.KeepAnnotation
    @CallSuper
    public void onConnectionSuspended(final int lastSuspendedCause) {
        this.lastSuspendedCause = lastSuspendedCause;
        this.lastSuspendedTime = System.currentTimeMillis();
    }

    @annotations.KeepAnnotation
    public boolean requiresAccount() {
        return false;
    }

    /**
     * Returns a new Bundle on each call, so a subclass can add entries without affecting other
     * requests.
     */
    @annotations.KeepAnnotation
    @NonNull
    public Bundle createGetServiceRequestExtras() {
        return new Bundle();
    }

    @annotations.KeepAnnotation
    public boolean hasConnectionInfo() {
        return this.connectionInfo != null;
    }

    /**
     * The sequence is bumped first, so anything already tagged with the old number no longer
     * matches; the loop uses the size taken before it starts, and the list is emptied afterwards.
     */
    @annotations.KeepAnnotation
    public void disconnect() {
        this.connectionSequence.incrementAndGet();
        synchronized (this.listeners) {
            final int size = this.listeners.size();
            for (int i = 0; i < size; ++i) {
                ((ClientListener) this.listeners.get(i)).disconnect();
            }
            this.listeners.clear();
        }
        // The broker is cleared before setState(1) unbinds, so a getServiceFromBroker that runs
        // later finds null and only logs.
        synchronized (this.brokerLock) {
            this.serviceBroker = null;
        }
        this.setState(1, null);
    }

    /**
     * Posts message 3 with the current sequence as arg1, the status code as arg2 and the
     * PendingIntent, which may be null, as the message object.
     */
    @testing.VisibleForTesting
    @annotations.KeepAnnotation
    public void reportConnectionProgress(@NonNull final ConnectionProgressListener connectionProgressListener, final int statusCode, @Nullable final PendingIntent pendingIntent) {
        Preconditions.checkNotNull(connectionProgressListener, "Connection progress callbacks cannot be null.");
        this.connectionProgressListener = connectionProgressListener;
        this.handler.sendMessage(this.handler.obtainMessage(3, this.connectionSequence.get(), statusCode, pendingIntent));
    }

    /**
     * Compares the minimum version against 211700000; for example, the default LIBRARY_VERSION
     * enables dynamic lookup only if it is at least that number.
     */
    @annotations.KeepAnnotation
    public boolean usesDynamicLookup() {
        return this.getMinApkVersion() >= 211700000;
    }

    /**
     * The volatile field is read once into a local, so the null check and the field access use the
     * same object.
     */
    @annotations.KeepAnnotation
    @Nullable
    public final Feature[] getAvailableFeatures() {
        final zzj connectionInfo = this.connectionInfo;
        return (connectionInfo == null) ? null : connectionInfo.__7K_D;
    }

    @annotations.KeepAnnotation
    @NonNull
    public final Looper getLooper() {
        return this.looper;
    }

    @annotations.KeepAnnotation
    @Nullable
    public String getDisconnectReason() {
        return this.disconnectReason;
    }

    @annotations.KeepAnnotation
    public boolean isRemoteAccountSupported() {
        return false;
    }

    /**
     * Posts message 1 with the given sequence as arg1, -1 as arg2 and a ResultNotifier carrying
     * the status, binder and bundle.
     */
    @annotations.KeepAnnotation
    public void notifyCallbackResult(final int statusCode, @Nullable final IBinder binder, @Nullable final Bundle bundle, final int sequence) {
        this.handler.sendMessage(this.handler.obtainMessage(1, sequence, -1, new ResultNotifier(this, statusCode, binder, bundle)));
    }

    @annotations.KeepAnnotation
    public boolean isConnected() {
        synchronized (this.stateLock) {
            return this.connectState == 4;
        }
    }

    @annotations.KeepAnnotation
    public boolean isSignInRequired() {
        return false;
    }

    @annotations.KeepAnnotation
    @Nullable
    public Account getAccount() {
        return null;
    }

    @annotations.KeepAnnotation
    @NonNull
    public Set<Scope> getScopes() {
        return Collections.emptySet();
    }

    @annotations.KeepAnnotation
    @Nullable
    public ConnectionTelemetryConfiguration getConnectionTelemetryConfig() {
        final zzj connectionInfo = this.connectionInfo;
        return (connectionInfo == null) ? null : connectionInfo.hDz7b1_;
    }

    @annotations.KeepAnnotation
    public boolean supportsLegacyConnect() {
        return false;
    }

    /**
     * True for both connecting states, 2 (remote) and 3 (local).
     */
    @annotations.KeepAnnotation
    public boolean isConnecting() {
        synchronized (this.stateLock) {
            return this.connectState == 2 || this.connectState == 3;
        }
    }

    /**
     * Posts message 6 with the current sequence as arg1 and the cause as arg2.
     */
    @annotations.KeepAnnotation
    public void sendBrokerFailedMessage(final int cause) {
        this.handler.sendMessage(this.handler.obtainMessage(6, this.connectionSequence.get(), cause));
    }

    @annotations.KeepAnnotation
    @NonNull
    public final Context getContext() {
        return this.context;
    }

    /**
     * Always starts in state 2, the remote case; the listener is stored before setState begins
     * binding.
     */
    @annotations.KeepAnnotation
    public void connect(@NonNull final ConnectionProgressListener connectionProgressListener) {
        Preconditions.checkNotNull(connectionProgressListener, "Connection progress callbacks cannot be null.");
        this.connectionProgressListener = connectionProgressListener;
        this.setState(2, null);
    }

    /**
     * A non-zero availability status puts the client in state 1, which unbinds any connection, and
     * reports that status through a new ProgressResultHandler; only status 0 goes on to connect.
     */
    @annotations.KeepAnnotation
    public void checkAvailabilityAndConnect() {
        final int status = this.availability.checkServiceAvailability(this.context, this.getMinApkVersion());
        if (status != 0) {
            this.setState(1, null);
            this.reportConnectionProgress(new ProgressResultHandler(), status, null);
            return;
        }
        this.connect(new ProgressResultHandler());
    }

    /**
     * State 5 is checked before checkConnected, so a disconnecting client throws
     * DeadObjectException and any other state except 4 throws IllegalStateException.
     */
    @annotations.KeepAnnotation
    @NonNull
    public final T getService() throws DeadObjectException {
        synchronized (this.stateLock) {
            if (this.connectState == 5) {
                throw new DeadObjectException();
            }
            this.checkConnected();
            final IInterface service = this.service;
            Preconditions.checkNotNull(service, "Client is connected but service is null");
            return (T) service;
        }
    }

    /**
     * The package comes from connectionSpec only while connected; in any other state, or with no
     * spec, this throws a RuntimeException.
     */
    @annotations.KeepAnnotation
    @NonNull
    public String getConnectedPackageName() {
        if (this.isConnected()) {
            final ConnectionSpec connectionSpec = this.connectionSpec;
            if (connectionSpec != null) {
                return connectionSpec.getPackageName();
            }
        }
        throw new RuntimeException("Failed to connect when checking package");
    }

    /**
     * The cause values 1 and 3 are the ones dump prints by name; getServiceFromBroker passes 3 to
     * sendBrokerFailedMessage on a DeadObjectException.
     */
    @annotations.KeepAnnotation
    public interface ConnectionCallbacks {
        @annotations.KeepAnnotation
        int CAUSE_DEAD_OBJECT_EXCEPTION = 3;
        @annotations.KeepAnnotation
        int CAUSE_SERVICE_DISCONNECTED = 1;

        @annotations.KeepAnnotation
        void onConnected(@Nullable final Bundle connectionHint);
        @annotations.KeepAnnotation
        void onConnectionSuspended(final int cause);
    }
    @annotations.KeepAnnotation
    public interface ConnectionProgressListener {
        @annotations.KeepAnnotation
        void onResult(@NonNull final ConnectionResult connectionResult);
    }
    @annotations.KeepAnnotation
    public interface DoneCallback {
        @annotations.KeepAnnotation
        void onDone();
    }

    @annotations.KeepAnnotation
    public interface OnConnectionFailedListener {
        @annotations.KeepAnnotation
        void onConnectionFailed(@NonNull final ConnectionResult connectionResult);
    }

    /**
     * When connectionResult.bbKR() is true, it asks the broker for the service using getScopes and
     * no account accessor; otherwise it forwards the result to the failure listener, or drops it
     * when there is none.
     */
    public class ProgressResultHandler implements ConnectionProgressListener {
        @annotations.KeepAnnotation
        public ProgressResultHandler() {
        }

        @Override
        public final void onResult(@NonNull final ConnectionResult connectionResult) {
            if (connectionResult.bbKR()) {
                BaseServiceClient.this.getServiceFromBroker(null, BaseServiceClient.this.getScopes());
            }
            else if (BaseServiceClient.getOnConnectionFailedListener(BaseServiceClient.this) != null) {
                BaseServiceClient.getOnConnectionFailedListener(BaseServiceClient.this).onConnectionFailed(connectionResult);
            }
        }
    }

    /**
     * The static helpers from here on take the client as an argument and read or write its fields
     * directly; only compareAndSetState and sendStateMessage take stateLock themselves.
     */
    @Nullable
    public static OnConnectionFailedListener getOnConnectionFailedListener(final BaseServiceClient client) {
        return client.connectionFailedListener;
    }

    /**
     * The first argument becomes the status code inside ErrorNotifier and the third becomes arg1
     * of message 7; setState passes 16 and the current sequence.
     */
    public final void sendErrorMessage(final int what, @Nullable final Bundle data, final int arg1) {
        handler.sendMessage(handler.obtainMessage(7, arg1, -1, new ErrorNotifier(this, what, null)));
    }

    public static ConnectionCallbacks getConnectionCallbacks(final BaseServiceClient client) {
        return client.connectionCallbacks;
    }

    public static boolean isDisconnecting(final BaseServiceClient client) {
        return client.disconnecting;
    }

    public static Object getBrokerLock(final BaseServiceClient client) {
        return client.brokerLock;
    }

    public static ConnectionResult getConnectionResult(final BaseServiceClient client) {
        return client.connectionResult;
    }

    public static ArrayList getListeners(final BaseServiceClient client) {
        return client.listeners;
    }

    /**
     * Delegates to setState with a null service, so only states other than 4 pass setState's
     * precondition here.
     */
    public static void resetState(final BaseServiceClient client, final int state, final IInterface service) {
        client.setState(state, null);
    }

    /**
     * The check and the change run under one hold of stateLock, and setState can lock the same
     * monitor again because Java monitors are reentrant; for example, expecting 2 while the state
     * is 3 returns false and changes nothing.
     */
    public static boolean compareAndSetState(final BaseServiceClient client, final int expectedState, final int newState, final IInterface service) {
        synchronized (client.stateLock) {
            if (client.connectState != expectedState) {
                return false;
            }
            client.setState(newState, service);
            return true;
        }
    }

    /**
     * Returns true only when the client is not disconnecting, both the descriptor and the local
     * action are non-empty, and the descriptor names a class that Class.forName can load.
     */
    public static boolean isServiceClassAvailable(final BaseServiceClient client) {
        boolean available = false;
        if (!client.disconnecting && !TextUtils.isEmpty(client.getServiceDescriptor()) && !TextUtils.isEmpty(client.getLocalServiceAction())) {
            try {
                Class.forName(client.getServiceDescriptor());
                available = true;
            } catch (ClassNotFoundException e) {
                // the service interface class is not present, so it is reported as unavailable
            }
        }
        return available;
    }

    public static void setConnectionResult(final BaseServiceClient client, final ConnectionResult connectionResult) {
        client.connectionResult = connectionResult;
    }

    /**
     * disconnect sets the broker to null again, and getServiceFromBroker uses whatever value is
     * stored here.
     */
    public static void setServiceBroker(final BaseServiceClient client, final ServiceBroker serviceBroker) {
        client.serviceBroker = serviceBroker;
    }

    /**
     * With telemetry on, connectionInfo must be non-null because its hDz7b1_ field is read at
     * once; the logger receives that configuration's z__() value, or null when there is no
     * configuration.
     */
    public static void setConnectionInfo(final BaseServiceClient client, final zzj connectionInfo) {
        client.connectionInfo = connectionInfo;
        if (client.usesClientTelemetry()) {
            final ConnectionTelemetryConfiguration telemetryConfiguration = connectionInfo.hDz7b1_;
            TelemetryLogger.getInstance().log((telemetryConfiguration == null) ? null : telemetryConfiguration.z__());
        }
    }

    /**
     * The state is read under stateLock and the flag is written after the lock is released; state
     * 3 sets disconnecting and posts message 5, any other state posts message 4, with the current
     * sequence as arg1 and 16 as arg2.
     */
    public static void sendStateMessage(final BaseServiceClient client, final int cause) {
        boolean disconnecting = false;
        synchronized (client.stateLock) {
            if (client.connectState == 3) {
                disconnecting = true;
            }
        }
        if (disconnecting) {
            client.disconnecting = true;
        }
        client.handler.sendMessage(client.handler.obtainMessage(disconnecting ? 5 : 4, client.connectionSequence.get(), 16));
    }
}
