/*
 * Collects API, option, scope, account, listener and lifecycle settings in a Builder, then
 * assembles a concrete client from them. build() asks each added API's client builder for a
 * client, giving it shared per-API connection callbacks. It requires at most one client to report
 * true from zK71(), and rejects an account or extra scopes set alongside that API. The new client
 * goes into a weakly referenced global set, and is registered with AutoManageRegistry when a
 * client id was given. Every access to that global set in this file synchronizes on the set
 * itself, and the dump method walks it under that lock.
 */
package com.google.android.gms.common.api;

import android.accounts.Account;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentActivity;

import availability.AvailabilityChecker;

import clientsupport.Checks;
import clientsupport.ClientConfig;
import clientsupport.ScopeSet;

import com.google.android.gms.common.ConnectionResult;

import concurrency.LockedBy;

import connection.ActivityLifecycleWrapper;
import connection.ApiConnectionCallbacks;
import connection.AutoManageRegistry;
import connection.ClientCallback;
import app.connection.ConnectionFailedListener;
import connection.ConnectionListener;
import connection.ConnectionStateCallbacks;

import returnvalue.IgnorableReturnValue;

import sdkannotation.KeepAnnotation;

import signin.SignInApis;
import signin.SignInConfig;

import testing.TestVisible;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

@Deprecated
public abstract class GoogleApiClient {

    /**
     * Sentinel name that DD() passes to setAccountName, which wraps it in an Account of type
     * "com.google".
     */
    @KeepAnnotation
    @NonNull
    public static final String DEFAULT_ACCOUNT = "<<default account>>";

    /**
     * Entries are held through WeakHashMap keys, so a client drops out of the set once nothing
     * else references it.
     */
    @LockedBy("sAllClients")
    public static final Set sAllClients = Collections.newSetFromMap(new WeakHashMap<>());
    public static final int SIGN_IN_MODE_OPTIONAL = 2;
    public static final int SIGN_IN_MODE_REQUIRED = 1;

    /**
     * Setters only record values and return this; build() reads everything at once, so settings
     * can be chained in any order before build().
     */
    @Deprecated
    public static final class Builder {
        /**
         * Stays null unless setAccountName or DD() is called; build() rejects a non-null value
         * when an API whose client reports true from zK71() is present.
         */
        @Nullable
        public Account hR;
        public final Context R1RK;

        /**
         * Used only by build(), and only when enableAutoManage stored a client id of 0 or more.
         */
        @Nullable
        public OnConnectionFailedListener hR_;
        public ActivityLifecycleWrapper b_1z;
        /**
         * Starts as the context's main looper; setHandler replaces it with the handler's looper,
         * and build() passes it to every client builder and the concrete client.
         */
        public Looper _D;
        /**
         * Defaults to the context's package name; z_ and b1zK both go into the ClientConfig built
         * by D_().
         */
        public String z_;
        public View K_KbK;
        public String b1zK;
        /**
         * Holds every requested scope: those implied by addApi plus those added by addScope.
         */
        public final Set zK71 = new HashSet<>();
        /**
         * Holds only the scopes implied by addApi. build() compares it with zK71, and the sets
         * differ exactly when addScope added a scope that no addApi implied.
         */
        public final Set _K_R_1D = new HashSet<>();
        /**
         * Per-API scope sets, written only by addApiIfAvailable through b1(). These scopes never
         * reach zK71 or _K_R_1D.
         */
        public final Map K7 = new ArrayMap<>();
        public int DbKbDD;
        /**
         * Maps each added API to its options, or to null for option-less APIs. Its keys are the
         * APIs build() creates clients for, and it must not be empty.
         */
        public final Map __hK = new ArrayMap<>();
        /**
         * -1 means auto-management is off; enableAutoManage stores a non-negative id, and build()
         * registers only when the value is 0 or more.
         */
        public int D7bDKDKzb = -1;
        public AvailabilityChecker DD = AvailabilityChecker.getInstance();
        public Api.hR_3 D_ = SignInApis.CLIENT_BUILDER;
        /**
         * Lists, so the same callback added twice is kept twice; b1 holds connection callbacks and
         * hK failure listeners, both passed to the concrete client.
         */
        public final ArrayList b1 = new ArrayList<>();
        public final ArrayList hK = new ArrayList<>();

        /**
         * Derives the looper, package name and context class name from the context. All later
         * setters only override these defaults.
         */
        public Builder(@NonNull Context context) {
            this.R1RK = context;
            this._D = context.getMainLooper();
            this.z_ = context.getPackageName();
            this.b1zK = context.getClass().getName();
        }

        public Builder(@NonNull Context context, @NonNull ConnectionCallbacks connectionCallbacks, @NonNull OnConnectionFailedListener onConnectionFailedListener) {
            this(context);
            Checks.checkNotNull(connectionCallbacks, "Must provide a connected listener");
            this.b1.add(connectionCallbacks);
            Checks.checkNotNull(onConnectionFailedListener, "Must provide a connection failed listener");
            this.hK.add(onConnectionFailedListener);
        }

        // Stores the given scopes together with the API's own scopes for the given options.
        public final void b1(Api api, @Nullable Api.DbKbDD_2 options, Scope... scopes) {
            Api.K_KbK_2 baseClientBuilder = Checks.checkNotNull(api._K_R_1D(), "Base client builder must not be null");
            Set set = new HashSet<>(baseClientBuilder.hR(options));
            for (Scope scope : scopes) {
                set.add(scope);
            }
            // put replaces any earlier scope set for this api, so calling addApiIfAvailable twice
            // with the same api keeps only the last call's scopes.
            this.K7.put(api, new ScopeSet(set));
        }

        @TestVisible
        @NonNull
        public final ClientConfig D_() {
            SignInConfig signInConfig = SignInConfig.DEFAULT;
            if (this.__hK.containsKey(SignInApis.API)) {
                signInConfig = (SignInConfig) this.__hK.get(SignInApis.API);
            }
            return new ClientConfig(this.hR, this.zK71, this.K7, this.DbKbDD, this.K_KbK, this.z_, this.b1zK, signInConfig, false);
        }

        @NonNull
        public GoogleApiClient build() {
            Checks.checkArgument(!this.__hK.isEmpty(), "must call addApi() to add at least one API");
            ClientConfig clientConfig = D_();
            Map apiSettings = clientConfig.getApiSettings();
            ArrayMap apiHasSettings = new ArrayMap();
            ArrayMap clients = new ArrayMap();
            ArrayList callbacksList = new ArrayList();
            Api signInApi = null;
            boolean optionsGiven = false;
            for (Api api : (Set<Api>) this.__hK.keySet()) {
                Object options = this.__hK.get(api);
                // The flag is true only when the config's settings map holds a non-null entry for
                // this api; the same flag goes into this API's callbacks.
                boolean hasSettings = apiSettings.get(api) != null;
                apiHasSettings.put(api, Boolean.valueOf(hasSettings));
                ApiConnectionCallbacks callbacks = new ApiConnectionCallbacks(api, hasSettings);
                callbacksList.add(callbacks);
                Api.hR_3 clientBuilder = Checks.requirePresent(api.hR());
                // The same ApiConnectionCallbacks instance fills both callback arguments, and also
                // lands in callbacksList for the concrete client.
                Api.z__2 client = clientBuilder.DbKbDD(this.R1RK, this._D, clientConfig, options, callbacks, callbacks);
                // Keyed by api.zK71() rather than by the Api itself.
                clients.put(api.zK71(), client);
                // optionsGiven is overwritten for each API whose builder's zK71() returns 1, so
                // only the last such API visited decides its value.
                if (clientBuilder.zK71() == 1) {
                    optionsGiven = options != null;
                }
                // A second API whose client reports true throws, naming both APIs, so at most one
                // such API is ever recorded.
                if (client.zK71()) {
                    if (signInApi != null) {
                        throw new IllegalStateException(api.DbKbDD() + " cannot be used with " + signInApi.DbKbDD());
                    }
                    signInApi = api;
                }
            }
            if (signInApi != null) {
                // With such an API present, options on the builder checked above are rejected. The
                // account must be unset, and zK71 must equal _K_R_1D. Example: addApi(X) implies
                // {a} and addScope(b) gives zK71={a,b} against _K_R_1D={a}, so the check fails.
                // addScope(a) alone would pass.
                if (optionsGiven) {
                    throw new IllegalStateException("With using " + signInApi.DbKbDD() + ", GamesOptions can only be specified within GoogleSignInOptions.Builder");
                }
                Checks.checkState(this.hR == null, "Must not set an account in GoogleApiClient.Builder when using %s. Set account in GoogleSignInOptions.Builder instead", signInApi.DbKbDD());
                Checks.checkState(this.zK71.equals(this._K_R_1D), "Must not set scopes in GoogleApiClient.Builder when using %s. Set account in GoogleSignInOptions.Builder instead.", signInApi.DbKbDD());
            }
            com.google.android.gms.common.api.internal.b1_2 apiClient = new com.google.android.gms.common.api.internal.b1_2(this.R1RK, new ReentrantLock(), this._D, clientConfig, this.DD, this.D_, apiHasSettings, this.b1, this.hK, clients, this.D7bDKDKzb, com.google.android.gms.common.api.internal.b1_2._zhDbhz(clients.values(), true), callbacksList);
            // Registration happens under the set's own lock, matching getAllClients and b_1z.
            synchronized (GoogleApiClient.zDhb__1bR()) {
                GoogleApiClient.zDhb__1bR().add(apiClient);
            }
            // -1, the default, skips this step; the lifecycle wrapper and failure listener come
            // from enableAutoManage.
            if (this.D7bDKDKzb >= 0) {
                AutoManageRegistry.forActivity(this.b_1z).register(this.D7bDKDKzb, apiClient, this.hR_);
            }
            return apiClient;
        }

        @IgnorableReturnValue
        @NonNull
        public <T extends Api.DbKbDD_2.K_KbK_2> Builder addApiIfAvailable(@NonNull Api<? extends Api.DbKbDD_2.K_KbK_2> api, @NonNull Scope... scopes) {
            Checks.checkNotNull(api, "Api must not be null");
            this.__hK.put(api, null);
            b1(api, null, scopes);
            return this;
        }

        @IgnorableReturnValue
        @NonNull
        public <O extends Api.DbKbDD_2._K_R_1D> Builder addApiIfAvailable(@NonNull Api<O> api, @NonNull O options, @NonNull Scope... scopes) {
            Checks.checkNotNull(api, "Api must not be null");
            Checks.checkNotNull(options, "Null options are not permitted for this Api");
            this.__hK.put(api, options);
            b1(api, options, scopes);
            return this;
        }

        @IgnorableReturnValue
        @NonNull
        public Builder addConnectionCallbacks(@NonNull ConnectionCallbacks connectionCallbacks) {
            Checks.checkNotNull(connectionCallbacks, "Listener must not be null");
            this.b1.add(connectionCallbacks);
            return this;
        }

        @IgnorableReturnValue
        @NonNull
        public Builder addOnConnectionFailedListener(@NonNull OnConnectionFailedListener onConnectionFailedListener) {
            Checks.checkNotNull(onConnectionFailedListener, "Listener must not be null");
            this.hK.add(onConnectionFailedListener);
            return this;
        }

        @IgnorableReturnValue
        @NonNull
        public Builder addScope(@NonNull Scope scope) {
            Checks.checkNotNull(scope, "Scope must not be null");
            this.zK71.add(scope);
            return this;
        }

        @NonNull
        public Builder enableAutoManage(@NonNull FragmentActivity fragmentActivity, @Nullable OnConnectionFailedListener onConnectionFailedListener) {
            enableAutoManage(fragmentActivity, 0, onConnectionFailedListener);
            return this;
        }

        @IgnorableReturnValue
        @NonNull
        public Builder setHandler(@NonNull Handler handler) {
            Checks.checkNotNull(handler, "Handler must not be null");
            // Only the handler's looper is kept, not the handler itself.
            this._D = handler.getLooper();
            return this;
        }

        @IgnorableReturnValue
        @NonNull
        public Builder setViewForPopups(@NonNull View view) {
            Checks.checkNotNull(view, "View must not be null");
            this.K_KbK = view;
            return this;
        }

        @IgnorableReturnValue
        @NonNull
        public Builder addApi(@NonNull Api<? extends Api.DbKbDD_2.K_KbK_2> api) {
            Checks.checkNotNull(api, "Api must not be null");
            this.__hK.put(api, null);
            List<Scope> impliedScopes = Checks.checkNotNull(api._K_R_1D(), "Base client builder must not be null").hR(null);
            this._K_R_1D.addAll(impliedScopes);
            this.zK71.addAll(impliedScopes);
            return this;
        }

        @IgnorableReturnValue
        @NonNull
        public <O extends Api.DbKbDD_2._K_R_1D> Builder addApi(@NonNull Api<O> api, @NonNull O options) {
            Checks.checkNotNull(api, "Api must not be null");
            Checks.checkNotNull(options, "Null options are not permitted for this Api");
            this.__hK.put(api, options);
            List<Scope> impliedScopes = Checks.checkNotNull(api._K_R_1D(), "Base client builder must not be null").hR(options);
            this._K_R_1D.addAll(impliedScopes);
            this.zK71.addAll(impliedScopes);
            return this;
        }

        @IgnorableReturnValue
        @NonNull
        public Builder setAccountName(@NonNull String accountName) {
            // A null name clears any earlier account.
            this.hR = accountName == null ? null : new Account(accountName, "com.google");
            return this;
        }

        @NonNull
        public Builder DD() {
            setAccountName(GoogleApiClient.DEFAULT_ACCOUNT);
            return this;
        }

        @IgnorableReturnValue
        @NonNull
        public Builder setGravityForPopups(int gravity) {
            this.DbKbDD = gravity;
            return this;
        }

        @NonNull
        public Builder enableAutoManage(@NonNull FragmentActivity fragmentActivity, int clientId, @Nullable OnConnectionFailedListener onConnectionFailedListener) {
            ActivityLifecycleWrapper lifecycleWrapper = new ActivityLifecycleWrapper(fragmentActivity);
            Checks.checkArgument(clientId >= 0, "clientId must be non-negative");
            this.D7bDKDKzb = clientId;
            this.hR_ = onConnectionFailedListener;
            this.b_1z = lifecycleWrapper;
            return this;
        }
    }

    @Deprecated
    public interface ConnectionCallbacks extends ConnectionStateCallbacks {
        public static final int CAUSE_NETWORK_LOST = 2;
        public static final int CAUSE_SERVICE_DISCONNECTED = 1;
    }

    @Deprecated
    public interface OnConnectionFailedListener extends ConnectionFailedListener {
    }

    @KeepAnnotation
    @NonNull
    public static Set<GoogleApiClient> getAllClients() {
        Set set = sAllClients;
        synchronized (set) {
            return set;
        }
    }

    // Returns the shared client set without locking; callers synchronize on it themselves.
    public static Set zDhb__1bR() {
        return sAllClients;
    }

    /**
     * Holds the set's lock for the whole walk and numbers clients from 0. With prefix "" it prints
     * "GoogleApiClient#0", then has that client dump with prefix "  ".
     */
    public static void b_1z(@NonNull String prefix, @NonNull FileDescriptor fileDescriptor, @NonNull PrintWriter printWriter, @NonNull String[] args) {
        Set set = sAllClients;
        synchronized (set) {
            String innerPrefix = String.valueOf(prefix).concat("  ");
            int i = 0;
            for (GoogleApiClient googleApiClient : (Set<GoogleApiClient>) set) {
                printWriter.append(prefix).append("GoogleApiClient#").println(i);
                googleApiClient.__hK(innerPrefix, fileDescriptor, printWriter, args);
                i++;
            }
        }
    }

    @KeepAnnotation
    @NonNull
    public <L> com.google.android.gms.common.api.internal.z__2<L> registerListener(@NonNull L listener) {
        throw new UnsupportedOperationException();
    }

    @KeepAnnotation
    @NonNull
    public <A extends Api.zK71_2, R extends Result, T extends com.google.android.gms.common.api.internal.zK71_2.hR_2<R, A>> T enqueue(@NonNull T call) {
        throw new UnsupportedOperationException();
    }

    @NonNull
    public abstract ConnectionResult blockingConnect();

    @NonNull
    public abstract ConnectionResult blockingConnect(long timeout, @NonNull TimeUnit timeUnit);

    public abstract void R1RK();

    public abstract void __hK(@NonNull String prefix, @NonNull FileDescriptor fileDescriptor, @NonNull PrintWriter printWriter, @NonNull String[] args);

    @NonNull
    public abstract ConnectionResult getConnectionResult(@NonNull Api<?> api);

    @KeepAnnotation
    @NonNull
    public Context getContext() {
        throw new UnsupportedOperationException();
    }

    @KeepAnnotation
    @NonNull
    public <C extends Api.z__2> C getClient(@NonNull Api._K_R_1D<C> clientKey) {
        throw new UnsupportedOperationException();
    }

    @KeepAnnotation
    @NonNull
    public Looper getLooper() {
        throw new UnsupportedOperationException();
    }

    @NonNull
    public abstract DD_2<Status> z_();

    public abstract boolean hasConnectedApi(@NonNull Api<?> api);

    @KeepAnnotation
    public boolean hasApi(@NonNull Api<?> api) {
        throw new UnsupportedOperationException();
    }

    public abstract boolean isConnectionCallbacksRegistered(@NonNull ConnectionCallbacks connectionCallbacks);

    @KeepAnnotation
    public boolean _bbK_(@NonNull ConnectionListener connectionListener) {
        throw new UnsupportedOperationException();
    }

    public abstract boolean Kz1bb();

    public abstract boolean R_b_z7K();

    public abstract boolean isConnectionFailedListenerRegistered(@NonNull OnConnectionFailedListener onConnectionFailedListener);

    @KeepAnnotation
    public void z1_h() {
        throw new UnsupportedOperationException();
    }

    public void K7(int value) {
        throw new UnsupportedOperationException();
    }

    public abstract void z77R7bRD();

    public abstract void b1zK();

    public abstract void Dzb(@NonNull ConnectionCallbacks connectionCallbacks);

    public abstract void b7R(@NonNull OnConnectionFailedListener onConnectionFailedListener);

    public abstract void _71RD7K1(@NonNull ConnectionCallbacks connectionCallbacks);

    public abstract void stopAutoManage(@NonNull FragmentActivity fragmentActivity);

    public void hKDh_b(ClientCallback clientCallback) {
        throw new UnsupportedOperationException();
    }

    public void z__(ClientCallback clientCallback) {
        throw new UnsupportedOperationException();
    }

    public abstract void bbKR(@NonNull OnConnectionFailedListener onConnectionFailedListener);

    @KeepAnnotation
    @NonNull
    public <A extends Api.zK71_2, T extends com.google.android.gms.common.api.internal.zK71_2.hR_2<? extends Result, A>> T execute(@NonNull T call) {
        throw new UnsupportedOperationException();
    }
}
