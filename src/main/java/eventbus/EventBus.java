package eventbus;

import java.util.concurrent.Executor;

/**
 * An interface for event bus functionality.
 */
public interface EventBus {
    /**
     * Subscribe to events of a specific type.
     *
     * @param eventType  The class type of the events.
     * @param subscriber Subscriber which receives matching events.
     * @param <T>        Event type.
     */
    <T> void subscribe(final Class<T> eventType, final EventSubscriber<? super T> subscriber);

    /**
     * Unsubscribe from events of a specific type.
     *
     * @param eventType  The class type of the events.
     * @param subscriber Subscriber which receives matching events.
     * @param <T>        Event type.
     */
    <T> void unsubscribe(final Class<T> eventType, final EventSubscriber<? super T> subscriber);

    /**
     * Subscribe to events of a specific type, and specify the executor on which the callback will be executed.
     *
     * @param eventType  The class type of the events.
     * @param executor   The executor on which callbacks will be run.
     * @param subscriber Subscriber which receives matching events.
     * @param <T>        Event type.
     */
    <T> void subscribeOn(
            final Class<T> eventType,
            final Executor executor,
            final EventSubscriber<? super T> subscriber
    );
}
