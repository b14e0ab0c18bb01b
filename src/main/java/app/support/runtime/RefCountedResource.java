package app.support.runtime;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

import com.google.android.gms.internal.mlkit_common.bD_DbK_2;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import annotation.KeepAnnotation;
import connection.client.Preconditions;
import errors.MlTaskException;
import tasks.CancelToken;
import tasks.CancelTokenSource;
import tasks.PendingTask;
import tasks.TaskSource;
import tasks.TaskUtils;

/**
 * Class used to ensure thread safety for reference counting of any to-be pooled resources. This
 * class deals with atomic increment/decrement and runs loading and release through a sequential
 * executor.
 */
@KeepAnnotation
public abstract class RefCountedResource {

    /**
     * Number of outstanding acquire calls. load runs on first use, and unload runs when this drops
     * back to 0.
     */
    public final AtomicInteger refCount = new AtomicInteger(0);
    @KeepAnnotation
    @NonNull
    public final SequentialExecutor token;

    /**
     * Written only inside token tasks, and readable from any thread through isLoaded.
     */
    public final AtomicBoolean loaded = new AtomicBoolean(false);

    public RefCountedResource() {
        this.token = new SequentialExecutor();
    }

    @KeepAnnotation
    public RefCountedResource(@NonNull SequentialExecutor token) {
        this.token = token;
    }

    /**
     * Acquires one reference to the underlying resource being protected. This is used in tandem with
     * {@link #release} to pool and share underlying resources.
     */
    @KeepAnnotation
    public void acquire() {
        refCount.incrementAndGet();
    }

    /**
     * Frees up a single reference. Release runs through token on the given executor, and the
     * resource is unloaded when the last reference is gone.
     */
    @KeepAnnotation
    @NonNull
    public PendingTask<Void> release(@NonNull Executor executor) {
        // Checked on the caller's thread, but the decrement runs later on token. Every release
        // must therefore match an earlier acquire.
        Preconditions.checkState(refCount.get() > 0);

        TaskSource source = new TaskSource<>();
        token.execute(
                executor,
                () -> {
                    int newValue = refCount.decrementAndGet();
                    Preconditions.checkState(newValue >= 0);
                    // Clearing loaded lets a later runWithToken load the resource again after a
                    // fresh acquire.
                    if (newValue == 0) {
                        unload();
                        loaded.set(false);
                    }
                    bD_DbK_2.hR();
                    source.setResult(null);
                });

        return source.getTask();
    }

    /**
     * Frees up a single reference without returning the release task.
     */
    @KeepAnnotation
    public void releaseAsync(@NonNull Executor executor) {
        // The returned task is dropped, so the caller cannot tell when unload has finished.
        release(executor);
    }

    /**
     * Runs the callable through token on the given executor, loading the resource first if needed.
     * Cancellation is checked before and after each step.
     */
    @KeepAnnotation
    @NonNull
    public <T> PendingTask<T> runWithToken(
            @NonNull Executor executor,
            @NonNull Callable<T> callable,
            @NonNull CancelToken cancellationToken) {
        // The caller must hold a reference from acquire for the whole call.
        Preconditions.checkState(this.refCount.get() > 0);

        // An early cancel returns without scheduling anything or loading the resource.
        if (cancellationToken.isCancelled()) {
            return TaskUtils.cancelledTask();
        }

        // Cancelled when the work notices that the token was cancelled.
        final CancelTokenSource cancellationSource = new CancelTokenSource();

        // Result source bound to the token of the cancellation source.
        final TaskSource source =
                new TaskSource<>(cancellationSource.getToken());

        // Scheduling operation to be performed serially.
        FallbackExecutor sharedExecutor =
                new FallbackExecutor(executor, cancellationToken, cancellationSource, source);

        token.execute(
                sharedExecutor,
                () -> {
                    // Cancellation may arrive while this waits behind earlier token tasks.
                    if (cancellationToken.isCancelled()) {
                        cancellationSource.cancel();
                        return;
                    }

                    try {
                        T result;

                        try {
                            // Runs inside token, so load never overlaps unload or another load on
                            // the same token. The resource stays loaded even if this run is later
                            // cancelled.
                            if (!loaded.get()) {
                                load();
                                loaded.set(true);
                            }

                            // Check again after loading to skip the call if cancelled.
                            if (cancellationToken.isCancelled()) {
                                cancellationSource.cancel();
                                return;
                            }

                            result = callable.call();
                        } catch (RuntimeException e) {
                            // Unchecked failures from load or the callable become MlTaskException
                            // with code 13. Checked exceptions reach the outer catch unchanged.
                            throw new MlTaskException(
                                    "Internal error has occurred when executing ML Kit tasks", 13, e);
                        }

                        // A result that arrives after cancellation is dropped, so the task ends
                        // cancelled rather than successful.
                        if (cancellationToken.isCancelled()) {
                            cancellationSource.cancel();
                            return;
                        }

                        source.setResult(result);
                    } catch (Exception e) {
                        // A failure after cancellation is reported as a cancel, not as the
                        // exception.
                        if (cancellationToken.isCancelled()) {
                            cancellationSource.cancel();
                            return;
                        }

                        source.setException(e);
                    }
                });

        return source.getTask();
    }

    /**
     * Loads the resource, blocking until it's ready. This should be invoked on a worker thread.
     */
    @KeepAnnotation
    @WorkerThread
    @VisibleForTesting
    public abstract void load() throws MlTaskException;

    /**
     * Unloads the resource, blocking until it's done. This should be invoked on a worker thread.
     */
    @KeepAnnotation
    @WorkerThread
    public abstract void unload();

    @KeepAnnotation
    public boolean isLoaded() {
        // May change right after this returns, because load and unload run on token.
        return loaded.get();
    }
}
