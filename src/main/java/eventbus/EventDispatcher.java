package eventbus;

/**
 * An interface for event dispatcher functionality.
 */
public interface EventDispatcher {
    /**
     * Dispatch an event of a specified type to the bus.
     *
     * @param event Event to dispatch.
     */
    void dispatch(final Event<?> event);
}
