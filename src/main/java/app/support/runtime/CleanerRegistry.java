package app.support.runtime;

import androidx.annotation.NonNull;

import keep.KeepAnnotation;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Allows the caller to perform cleanup when the wrapped object is
 * garbage-collected.
 */
public class CleanerRegistry {

    public final ReferenceQueue queue = new ReferenceQueue();
    /**
     * Synchronized because register adds from caller threads while the cleanup thread reads it.
     */
    public final Set refs = Collections.synchronizedSet(new HashSet());

    /**
     * Handler which provides the registration of cleanup tasks.
     */
    public interface Registration {

        /**
         * Releases this registration.
         */
        @KeepAnnotation
        void release();
    }

    /**
     * Creates a new {@link CleanerRegistry}.
     *
     * <p>This starts an internal daemon thread for executing cleanup tasks.
     */
    @KeepAnnotation
    @NonNull
    public static CleanerRegistry create() {
        CleanerRegistry registry = new CleanerRegistry();

        // Registers the registry itself with a no-op cleanup task.
        registry.register(registry, NoOpRunnable.INSTANCE);

        Thread thread =
                new Thread(
                        new CleanupRunnable(registry.queue, registry.refs), "MlKitCleaner");
        // A daemon thread does not keep the process alive.
        thread.setDaemon(true);
        thread.start();

        return registry;
    }

    /**
     * Registers the {@code object} along with a {@code cleanup} task.
     */
    @KeepAnnotation
    @NonNull
    public Registration register(@NonNull Object object, @NonNull Runnable cleanup) {
        CleanupReference ref = new CleanupReference(object, queue, refs, cleanup, null);
        // Holding the reference in refs keeps it reachable; a reference object that is itself
        // collected is never enqueued.
        refs.add(ref);
        return ref;
    }

}
