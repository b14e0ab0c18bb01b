package app.support.runtime;

import android.net.Uri;

import androidx.annotation.NonNull;

import annotations.KeepAnnotation;

/**
 * Keeps track of data used to load a model.
 */
@KeepAnnotation
public class ModelSource {

    public final Uri uri;
    public final ModelOptions options;
    public final String version;
    public final String key;

    /**
     * The non-null annotations are not checked here; values are stored and returned as given.
     */
    @KeepAnnotation
    public ModelSource(
            @NonNull String key,
            @NonNull Uri uri,
            @NonNull String version,
            @NonNull ModelOptions options) {
        this.key = key;
        this.uri = uri;
        this.version = version;
        this.options = options;
    }

    /**
     * Gets the URI that can be used to load the model.
     */
    @KeepAnnotation
    @NonNull
    public Uri getUri() {
        return uri;
    }

    /**
     * Gets the options of the model.
     */
    @KeepAnnotation
    @NonNull
    public ModelOptions getOptions() {
        return options;
    }

    /**
     * Returns the version of the model.
     */
    @KeepAnnotation
    @NonNull
    public String getVersion() {
        return version;
    }

    /**
     * Gets the key for this model.
     */
    @KeepAnnotation
    @NonNull
    public String getKey() {
        return key;
    }
}
