package app.support.runtime;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

/**
 * Implements a {@link Runnable} which cleans up {@link CleanupReference} instances wrapping
 * objects when their lifetime ends.
 */
public final class CleanupRunnable implements Runnable {
    public final ReferenceQueue queue;
    public final Set refs;

    public CleanupRunnable(ReferenceQueue queue, Set refs) {
        this.queue = queue;
        this.refs = refs;
    }

    @Override
    public void run() {
        // The loop condition is checked only between dequeued references, so the thread can stay
        // blocked in remove after refs becomes empty.
        while (!refs.isEmpty()) {
            // The cast assumes every reference on the queue is a CleanupReference; any other type
            // throws and ends the thread.
            try {
                // Blocks until a reference is enqueued, then releases it.
                ((CleanupReference) queue.remove()).release();
            } catch (InterruptedException ignore) {
                // Doesn't matter whether we continue or we quit when interrupted as this is a daemon
                // thread and no-one waits for it. For simplicity, ignore and continue.
            }
        }
    }
}
