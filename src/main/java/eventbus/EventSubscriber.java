package eventbus;

/**
 * A callback for a subscriber.
 *
 * @param <T> Event type to subscribe to.
 */
public interface EventSubscriber<T> {
    /**
     * Called when an event is received.
     *
     * @param event Event to receive.
     */
    void onEvent(final Event<T> event);
}
