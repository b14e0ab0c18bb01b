package app.support.runtime;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import keep.KeepAnnotation;
import callbacks.Supplier;

import java.util.concurrent.Executor;

/**
 * Returns the given {@link Executor}, or a supplied default one if none is given.
 */
@KeepAnnotation
public class ExecutorProvider {

    public final Supplier provider;

    public ExecutorProvider(@NonNull Supplier provider) {
        this.provider = provider;
    }

    @KeepAnnotation
    @NonNull
    public Executor resolve(@Nullable Executor executor) {
        // The supplier is called on each resolve with null, with no caching. A result that is not
        // an Executor throws ClassCastException.
        return executor != null ? executor : (Executor) provider.get();
    }
}
