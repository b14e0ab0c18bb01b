package eventbus;

import java.util.Objects;

/**
 * An event with its associated type and corresponding payload.
 *
 * @param <T> Event type.
 */
public class Event<T> {
    public final Class<T> type;
    public final T payload;

    /**
     * Both arguments pass through Objects.requireNonNull before being stored, and the fields are
     * final and set only here.
     */
    public Event(final Class<T> type, final T payload) {
        this.type = Objects.requireNonNull(type);
        this.payload = Objects.requireNonNull(payload);
    }

    public T getPayload() {
        return payload;
    }

    @Override
    public String toString() {
        return String.format("Event{type: %s, payload: %s}", type, payload);
    }

    public Class<T> getType() {
        return type;
    }
}
