package app.support.runtime;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * An {@link Executor} instance which posts tasks to a shared handler.
 */
public enum MainThreadExecutor implements Executor {
    /**
     * Holds no state, so the single instance can be shared across threads.
     */
    INSTANCE;

    @Override
    public final void execute(@NonNull Runnable command) {
        MainHandlerHolder.handlerOf(MainHandlerHolder.getInstance()).post(command);
    }
}
