/*
 * Wraps one API definition, its options and its settings into a handle that sends every call
 * through a shared GoogleApiManager. The constructor keeps the application context and reads the
 * caller's attribution tag on platforms that support it. It then derives an ApiKey from the api,
 * the options and that tag, fetches the manager and registers this instance with it. Calls go to
 * the manager either as TaskApiCall objects, whose results come back through a
 * TaskCompletionSource, or as ApiMethodImpl objects, each tagged with request method 0, 1 or 2;
 * listener registration and release also go to the manager. D1 builds the underlying client from
 * the ClientSettings that b_1z derives from the options, and the nested Settings supplies the
 * exception mapper and the looper.
 */
package com.google.android.gms.common.api;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import annotation.KeepAnnotation;
import checker.Internal;
import connection.client.BaseServiceClient;
import client.ClientSettings;
import client.Objects;
import client.Preconditions;
import app.connection.ApiKey;
import connection.AttributionTagSetter;
import app.connection.ConnectionlessLifecycleHelper;
import connection.DefaultStatusExceptionMapper;
import connection.SignInHelper;
import connection.StatusExceptionMapper;
import connection.TaskApiCall;
import fluent.Chainable;
import tasks.Task;
import tasks.TaskCompletionSource;
import util.PlatformVersion;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.api.internal.Kz1bb_2;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.api.internal.R_b_z7K_2;
import com.google.android.gms.common.api.internal.RegisterListenerMethod;
import com.google.android.gms.common.api.internal.RegistrationMethods;
import com.google.android.gms.common.api.internal.UnregisterListenerMethod;

import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.Set;

public abstract class GoogleApi<O extends Api.ApiOptions> implements HasApiKey<O> {
    /**
     * Application context of whatever context was passed in; the caller's own context is not kept.
     */
    public final Context hR;
    /**
     * Attribution tag read from the caller's context, or null when the platform lacks support or
     * the reflective lookup fails.
     */
    @Nullable
    public final String zK71;
    public final Api _K_R_1D_3;
    public final Api.ApiOptions DbKbDD;
    public final Looper z_;
    /**
     * Identity of this instance as seen by the manager, built from the api, the options and the
     * attribution tag.
     */
    public final ApiKey K_KbK;
    @Internal
    public final GoogleApiClient K7;
    @NonNull
    public final GoogleApiManager __hK;
    /**
     * Value taken from the manager's _D() once, at construction, and returned unchanged by b7R().
     */
    public final int b1zK;
    /**
     * Mapper taken from the settings and handed to the manager with every TaskApiCall that bbKR
     * submits.
     */
    public final StatusExceptionMapper R1RK;

    @Deprecated
    @KeepAnnotation
    public GoogleApi(@NonNull Activity activity, @NonNull Api<O> api, @NonNull O options, @NonNull StatusExceptionMapper mapper) {
        // Binds this instance to the activity's main looper, so the listener holders made by
        // registerListener run on that looper.
        this(activity, api, options, new Settings.hR_3()._K_R_1D(mapper).setLooper(activity.getMainLooper()).build());
    }

    @KeepAnnotation
    @MainThread
    public GoogleApi(@NonNull Activity activity, @NonNull Api<O> api, @NonNull O options, @NonNull Settings settings) {
        this(activity, activity, api, options, settings);
    }

    @Deprecated
    @KeepAnnotation
    public GoogleApi(@NonNull Context context, @NonNull Api<O> api, @NonNull O options, @NonNull StatusExceptionMapper mapper) {
        // No looper is set here, so build() falls back to Looper.getMainLooper().
        this(context, api, options, new Settings.hR_3()._K_R_1D(mapper).build());
    }

    @Deprecated
    @KeepAnnotation
    public GoogleApi(@NonNull Context context, @NonNull Api<O> api, @NonNull O options, @NonNull Looper looper, @NonNull StatusExceptionMapper mapper) {
        this(context, api, options, new Settings.hR_3().setLooper(looper)._K_R_1D(mapper).build());
    }

    @KeepAnnotation
    public GoogleApi(@NonNull Context context, @NonNull Api<O> api, @NonNull O options, @NonNull Settings settings) {
        // A null activity means the lifecycle helper below is never attached.
        this(context, null, api, options, settings);
    }

    public GoogleApi(@NonNull Context context, @Nullable Activity activity, Api api, Api.ApiOptions options, Settings settings) {
        super();
        Preconditions.checkNotNull(context, "Null context is not permitted.");
        Preconditions.checkNotNull(api, "Api must not be null.");
        Preconditions.checkNotNull(settings, "Settings must not be null; use Settings.DEFAULT_SETTINGS instead.");
        this.hR = context.getApplicationContext();
        String attributionTag = null;
        if (PlatformVersion.supportsAttributionTag()) {
            // Looked up reflectively since the method is missing on older platforms.
            String methodName = "getAttributionTag";
            try {
                // Any of the three reflection failures leaves the tag null, and that null then
                // reaches the ApiKey and the client unchanged.
                attributionTag = (String)Context.class.getMethod(methodName).invoke(context);
            }
            catch(NoSuchMethodException ignored) {
            }
            catch(IllegalAccessException ignored) {
            }
            catch(InvocationTargetException ignored) {
            }
        }
        this.zK71 = attributionTag;
        this._K_R_1D_3 = api;
        this.DbKbDD = options;
        this.z_ = settings.zK71;
        this.K_KbK = ApiKey.hR(api, options, attributionTag);
        this.K7 = new R_b_z7K_2(this);
        this.__hK = GoogleApiManager.z1_h(this.hR);
        this.b1zK = this.__hK._D();
        this.R1RK = settings.hR;
        // Attaches only when an activity was given, the activity is not a GoogleApiActivity, and
        // construction runs on the main thread; in every other case the step is skipped without
        // error.
        if(activity != null && !(activity instanceof GoogleApiActivity) && Looper.myLooper() == Looper.getMainLooper()) {
            ConnectionlessLifecycleHelper.attach(activity, this.__hK, this.K_KbK);
        }
        // Registration is the last step, so the manager receives an instance whose fields are all
        // set.
        this.__hK._K_R_1D(this);
    }

    @KeepAnnotation
    @NonNull
    public Task<Boolean> D7bDKDKzb() {
        return this.__hK.b7R(this);
    }

    @WorkerThread
    public final Api.Client D1(Looper looper, Kz1bb_2 callbacks) {
        ClientSettings clientSettings = this.b_1z().build();
        // If the api's hR() returns null, checkNotNull throws; the same callbacks object fills
        // both callback parameters of buildClient.
        Api.Client client = Preconditions.checkNotNull(this._K_R_1D_3.hR()).buildClient(this.hR, looper, clientSettings, this.DbKbDD, callbacks, callbacks);
        String attributionTag = this._bbK_();
        // The tag reaches the client only when it is non-null; a client that implements both
        // interfaces receives it through both setters.
        if(attributionTag != null && client instanceof BaseServiceClient) {
            ((BaseServiceClient)client).setServiceIdentifier(attributionTag);
        }
        if(attributionTag != null && client instanceof AttributionTagSetter) {
            ((AttributionTagSetter)client).setAttributionTag(attributionTag);
        }
        return client;
    }

    @KeepAnnotation
    @NonNull
    public ClientSettings.Builder b_1z() {
        GoogleSignInAccount signInAccount;
        ClientSettings.Builder builder = new ClientSettings.Builder();
        Api.ApiOptions apiOptions = this.DbKbDD;
        // Picks the account in order: the sign-in account's DD() if the options carry a non-null
        // sign-in account, otherwise getAccount() for HasAccountOptions, otherwise null. Options
        // that return a null sign-in account but also implement HasAccountOptions therefore fall
        // through to getAccount().
        Account account = apiOptions instanceof Api.ApiOptions.HasGoogleSignInAccountOptions && (signInAccount = ((Api.ApiOptions.HasGoogleSignInAccountOptions)apiOptions).getGoogleSignInAccount()) != null
                ? signInAccount.DD()
                : apiOptions instanceof Api.ApiOptions.HasAccountOptions ? ((Api.ApiOptions.HasAccountOptions)apiOptions).getAccount() : null;
        Set scopes = Collections.emptySet();
        builder.DbKbDD(account);
        Api.ApiOptions scopeOptions = this.DbKbDD;
        // Scopes come only from a sign-in account; for any other options, or a null account, the
        // set stays empty.
        if(scopeOptions instanceof Api.ApiOptions.HasGoogleSignInAccountOptions) {
            GoogleSignInAccount scopeAccount = ((Api.ApiOptions.HasGoogleSignInAccountOptions)scopeOptions).getGoogleSignInAccount();
            scopes = scopeAccount == null ? Collections.emptySet() : scopeAccount.b1h7Kbbh();
        }
        builder._K_R_1D(scopes);
        // Records the runtime class name of the application context and its package name.
        builder.K_KbK(this.hR.getClass().getName());
        builder.setRealClientPackageName(this.hR.getPackageName());
        return builder;
    }

    public final Task bbKR(int requestMethod, @NonNull TaskApiCall taskApiCall) {
        // The source is created here and completed later by the manager, so the task is returned
        // before the call has run.
        TaskCompletionSource completionSource = new TaskCompletionSource<>();
        this.__hK._zhDbhz(this, requestMethod, taskApiCall, completionSource, this.R1RK);
        return completionSource.getTask();
    }

    public final BaseImplementation.ApiMethodImpl _71RD7K1(int requestMethod, @NonNull BaseImplementation.ApiMethodImpl apiMethod) {
        apiMethod.bbbbR();
        this.__hK.zDhb__1bR(this, requestMethod, apiMethod);
        return apiMethod;
    }

    public final int b7R() {
        return this.b1zK;
    }

    @KeepAnnotation
    @NonNull
    public GoogleApiClient __hK() {
        return this.K7;
    }

    @KeepAnnotation
    @NonNull
    public Context R1D() {
        return this.hR;
    }

    public final SignInHelper h7_(Context context, Handler handler) {
        return new SignInHelper(context, handler, this.b_1z().build());
    }

    @KeepAnnotation
    @Nullable
    public String _bbK_() {
        return this.zK71;
    }

    @Deprecated
    @KeepAnnotation
    @Nullable
    public String z1_h() {
        return this.zK71;
    }

    @KeepAnnotation
    @NonNull
    public Looper getLooper() {
        return this.z_;
    }

    @KeepAnnotation
    @NonNull
    public O _z1_1() {
        return (O) this.DbKbDD;
    }

    @Override
    @NonNull
    public final ApiKey<O> getApiKey() {
        return this.K_KbK;
    }

    @Deprecated
    @KeepAnnotation
    @NonNull
    public <A extends Api.AnyClient, T extends RegisterListenerMethod<A, ?>, U extends UnregisterListenerMethod<A, ?>> Task<Void> b1(@NonNull T registerMethod, @NonNull U unregisterMethod) {
        Preconditions.checkNotNull(registerMethod);
        Preconditions.checkNotNull(unregisterMethod);
        Preconditions.checkNotNull(registerMethod.getListenerKey(), "Listener has already been released.");
        Preconditions.checkNotNull(unregisterMethod.getListenerKey(), "Listener has already been released.");
        // A holder that has been released reports a null key, which the checks above reject; the
        // two keys must also be equal, or checkArgument throws.
        Preconditions.checkArgument(Objects.equal(registerMethod.getListenerKey(), unregisterMethod.getListenerKey()), "Listener registration and unregistration methods must be constructed with the same ListenerHolder.");
        // Unlike hK, this deprecated path passes the fixed D1_2.K1 as the third part instead of a
        // value taken from RegistrationMethods.
        return this.__hK.D1(this, registerMethod, unregisterMethod, D1_2.K1);
    }

    @KeepAnnotation
    @NonNull
    public <A extends Api.AnyClient> Task<Void> hK(@NonNull RegistrationMethods<A, ?> registrationMethods) {
        Preconditions.checkNotNull(registrationMethods);
        Preconditions.checkNotNull(registrationMethods.hR.getListenerKey(), "Listener has already been released.");
        Preconditions.checkNotNull(registrationMethods.zK71.getListenerKey(), "Listener has already been released.");
        // Forwards the register part, the unregister part and the third component of the
        // RegistrationMethods, after both listener keys are checked to be non-null.
        return this.__hK.D1(this, registrationMethods.hR, registrationMethods.zK71, registrationMethods._K_R_1D);
    }

    @KeepAnnotation
    @NonNull
    public <L> ListenerHolder<L> registerListener(@NonNull L listener, @NonNull String listenerType) {
        // The holder is bound to this instance's looper, taken from the settings.
        return ListenerHolders.createListenerHolder(listener, this.z_, listenerType);
    }

    @KeepAnnotation
    @NonNull
    public Task<Boolean> bbbbR(@NonNull ListenerHolder.ListenerKey<?> listenerKey) {
        // Same as DzhR with keyFlags 0.
        return this.DzhR(listenerKey, 0);
    }

    @KeepAnnotation
    @NonNull
    public Task<Boolean> DzhR(@NonNull ListenerHolder.ListenerKey<?> listenerKey, int keyFlags) {
        Preconditions.checkNotNull(listenerKey, "Listener key cannot be null.");
        return this.__hK.h7_(this, listenerKey, keyFlags);
    }

    @KeepAnnotation
    @NonNull
    public <A extends Api.AnyClient, T extends BaseImplementation.ApiMethodImpl<? extends Result, A>> T Kz1bb(@NonNull T apiMethod) {
        // Request method 1, the same code that R_b_z7K uses for task calls.
        this._71RD7K1(1, apiMethod);
        return apiMethod;
    }

    @KeepAnnotation
    @NonNull
    public <A extends Api.AnyClient, T extends BaseImplementation.ApiMethodImpl<? extends Result, A>> T hR_(@NonNull T apiMethod) {
        // Request method 2, the same code that _D uses for task calls.
        this._71RD7K1(2, apiMethod);
        return apiMethod;
    }

    @KeepAnnotation
    @NonNull
    public <A extends Api.AnyClient, T extends BaseImplementation.ApiMethodImpl<? extends Result, A>> T DD(@NonNull T apiMethod) {
        // Request method 0, the same code that D_ uses for task calls.
        this._71RD7K1(0, apiMethod);
        return apiMethod;
    }

    @KeepAnnotation
    @NonNull
    public <TResult, A extends Api.AnyClient> Task<TResult> R_b_z7K(@NonNull TaskApiCall<A, TResult> taskApiCall) {
        return this.bbKR(1, taskApiCall);
    }

    @KeepAnnotation
    @NonNull
    public <TResult, A extends Api.AnyClient> Task<TResult> _D(@NonNull TaskApiCall<A, TResult> taskApiCall) {
        return this.bbKR(2, taskApiCall);
    }

    @KeepAnnotation
    @NonNull
    public <TResult, A extends Api.AnyClient> Task<TResult> D_(@NonNull TaskApiCall<A, TResult> taskApiCall) {
        return this.bbKR(0, taskApiCall);
    }

    @KeepAnnotation
    public static class Settings {
        @KeepAnnotation
        @NonNull
        public static final Settings DEFAULT_SETTINGS;
        @NonNull
        public final StatusExceptionMapper hR;
        @NonNull
        public final Looper zK71;

        static  {
            // Built from an empty builder, so it holds a DefaultStatusExceptionMapper and the main
            // looper.
            DEFAULT_SETTINGS = new hR_3().build();
        }

        @KeepAnnotation
        public Settings(StatusExceptionMapper statusExceptionMapper, Account account, Looper looper) {
            super();
            this.hR = statusExceptionMapper;
            this.zK71 = looper;
        }

        public Settings(StatusExceptionMapper statusExceptionMapper, Account account, Looper looper, h7__2 unused) {
            this(statusExceptionMapper, null, looper);
        }

        /**
         * Builder whose two fields start as null; only build() fills them with defaults.
         */
        @KeepAnnotation
        public static class hR_3 {
            public StatusExceptionMapper hR;
            public Looper zK71;

            @KeepAnnotation
            @Chainable
            @NonNull
            public hR_3 _K_R_1D(@NonNull StatusExceptionMapper statusExceptionMapper) {
                // Null is rejected as soon as it is passed, so an unset field can only be filled
                // by the defaults in build().
                Preconditions.checkNotNull(statusExceptionMapper, "StatusExceptionMapper must not be null.");
                this.hR = statusExceptionMapper;
                return this;
            }

            @KeepAnnotation
            @Chainable
            @NonNull
            public hR_3 setLooper(@NonNull Looper looper) {
                Preconditions.checkNotNull(looper, "Looper must not be null.");
                this.zK71 = looper;
                return this;
            }

            @KeepAnnotation
            public hR_3() {
                super();
            }

            @KeepAnnotation
            @NonNull
            public Settings build() {
                // build() writes its defaults back into the builder, so later builds from the same
                // builder reuse the same default mapper. For example, a builder given only
                // setLooper(l) builds Settings with a new DefaultStatusExceptionMapper and l.
                if(this.hR == null) {
                    this.hR = new DefaultStatusExceptionMapper();
                }
                if(this.zK71 == null) {
                    this.zK71 = Looper.getMainLooper();
                }
                return new Settings(this.hR, null, this.zK71, null);
            }
        }

    }

}
