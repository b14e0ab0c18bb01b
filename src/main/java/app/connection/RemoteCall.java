package app.connection;

import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;

import connection.client.Checks;
import tasks.CompletionSource;
import util.LegacyMethod;

@annotation.KeepAnnotation
public abstract class RemoteCall<A extends Api.AnyClient, ResultT> {

    @Nullable
    public final Feature[] features;
    public final boolean hasFeatures;
    public final int version;

    @annotation.KeepAnnotation
    @NonNull
    public static <A extends Api.AnyClient, ResultT> Builder<A, ResultT> builder() {
        return new Builder<>();
    }

    /**
     * Leaves features null and the requirement flag false, so this call never requires features.
     */
    @Deprecated
    @annotation.KeepAnnotation
    public RemoteCall() {
        features = null;
        hasFeatures = false;
        version = 0;
    }

    public final int getVersion() {
        return version;
    }

    @Nullable
    public final Feature[] getFeatures() {
        return features;
    }

    @annotation.KeepAnnotation
    public boolean requiresFeatures() {
        return hasFeatures;
    }

    @annotation.KeepAnnotation
    public RemoteCall(@Nullable Feature[] features, boolean filter, int version) {
        this.features = features;
        // Features are required only when an array is given and filter is true. A null array with
        // filter true still gives false.
        hasFeatures = features != null && filter;
        this.version = version;
    }

    @annotation.KeepAnnotation
    public abstract void run(@NonNull A client, @NonNull CompletionSource<ResultT> source) throws
            RemoteException;

    /**
     * Builds a {@link RemoteCall} with the supplied options.
     */
    @annotation.KeepAnnotation
    public static class Builder<A extends Api.AnyClient, ResultT> {

        public RewardAd method;
        public Feature[] features;
        public boolean autoResolve;
        public int version;

        /**
         * autoResolve defaults to true, so any features that are set are required unless
         * setAutoResolve(false) is called.
         */
        public Builder() {
            autoResolve = true;
            version = 0;
        }

        public static RewardAd methodOf(Builder builder) {
            return builder.method;
        }

        /**
         * Sets the remote work to be performed by the call. This method is required before
         * {@link #build()}.
         *
         * @param method the work to run against the {@link Api.AnyClient}.
         */
        @hints.Chainable
        @annotation.KeepAnnotation
        @NonNull
        public Builder<A, ResultT> setMethod(
                @NonNull RewardAd<A, CompletionSource<ResultT>> method) {
            this.method = method;
            return this;
        }

        /**
         * Sets the {@code Feature[]} identifying the {@link Feature}s required for invoking this
         * {@link RemoteCall}. Default value is null.
         *
         * @param features an array of {@code Feature} identifying the {@link Feature}s required for
         *     invoking this {@link RemoteCall}.
         */
        @hints.Chainable
        @annotation.KeepAnnotation
        @NonNull
        public Builder<A, ResultT> setFeatures(@NonNull Feature... features) {
            // The array is stored without copying, so later changes by the caller to a passed
            // array change the built call's features.
            this.features = features;
            return this;
        }

        /**
         * Sets whether the supplied {@link Feature}s are required. It only takes effect when
         * features are set. Default value is {@code true}.
         */
        @hints.Chainable
        @annotation.KeepAnnotation
        @NonNull
        public Builder<A, ResultT> setAutoResolve(boolean autoResolve) {
            this.autoResolve = autoResolve;
            return this;
        }

        @Deprecated
        @hints.Chainable
        @annotation.KeepAnnotation
        @NonNull
        public Builder<A, ResultT> setLegacyMethod(
                @NonNull LegacyMethod<A, CompletionSource<ResultT>> legacyMethod) {
            return setMethod((client, source) -> legacyMethod.accept(client, source));
        }

        @hints.Chainable
        @annotation.KeepAnnotation
        @NonNull
        public Builder<A, ResultT> setVersion(int version) {
            this.version = version;
            return this;
        }

        /**
         * Builds the instance of {@link RemoteCall} represented by this builder.
         */
        @annotation.KeepAnnotation
        @NonNull
        public RemoteCall<A, ResultT> build() {
            // Only method is mandatory. Features may stay null, and version stays 0 unless set.
            Checks.checkState(method != null, "execute parameter required");
            // The builder itself is passed, so the method is read from it when the call runs.
            return new SingleMethodTask(
                    this, features, autoResolve, version);
        }
    }

}
