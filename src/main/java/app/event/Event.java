/*
 * Immutable pair of a payload and its declared class. Both values are checked for null when the
 * event is built, so the getters never return null.
 */
package app.event;

import com.google.common.base.Preconditions;

public class Event<T extends Object> {
    private final Class<T> type;
    private final T payload;

    public Event(Class<T> type2, T payload2) {
        // Guava's checkNotNull throws NullPointerException for a null argument and otherwise
        // returns it, so the check and the assignment happen in one step.
        this.type = Preconditions.checkNotNull(type2);
        this.payload = Preconditions.checkNotNull(payload2);
    }

    public T getPayload() {
        return this.payload;
    }

    public Class<T> getType() {
        return this.type;
    }

    @Override
    public String toString() {
        return String.format("Event{type: %s, payload: %s}", new Object[]{this.type, this.payload});
    }
}
