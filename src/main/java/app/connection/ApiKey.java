/*
 * Identifies an API connection by its Api, options and instance id, so it can serve as a map or
 * set key. Equality compares all three fields, and the hash is computed once at construction from
 * the same three, which keeps lookups cheap.
 */
package app.connection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Api;

import connection.client.Helpers;

@annotation.KeepAnnotation
public final class ApiKey<O extends Api.ApiOptions> {

    public final Api client;
    @Nullable public final Api.ApiOptions apiOptions;
    @Nullable public final String instanceId;
    /**
     * Stays valid for the object's lifetime because all three inputs are final fields.
     */
    public final int cachedHash;

    public ApiKey(Api client, @Nullable Api.ApiOptions options, @Nullable String instanceId) {
        this.client = client;
        apiOptions = options;
        this.instanceId = instanceId;
        cachedHash = Helpers.hash(client, options, instanceId);
    }

    @annotation.KeepAnnotation
    @NonNull
    public static <O extends Api.ApiOptions> ApiKey<O> of(
            @NonNull Api<O> client,
            @Nullable O apiOptions,
            @Nullable String instanceId) {
        return new ApiKey<>(client, apiOptions, instanceId);
    }

    @NonNull
    public final String getApiName() {
        return client.DbKbDD();
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (o == null) {
            return false;
        }
        if (o == this) {
            return true;
        }
        // The cast below is raw, so keys with different type parameters but equal fields still
        // compare equal.
        if (!(o instanceof ApiKey)) {
            return false;
        }
        ApiKey d = (ApiKey) o;
        return Helpers.equal(client, d.client)
                && Helpers.equal(apiOptions, d.apiOptions)
                && Helpers.equal(instanceId, d.instanceId);
    }

    @Override
    public final int hashCode() {
        return cachedHash;
    }
}
