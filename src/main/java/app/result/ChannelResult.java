/*
 * Optional-like wrapper: of() rejects null, so a value is present exactly when it is non-null, and
 * empty() always returns the one shared instance.
 */
package app.result;

/**
 * A value that may be absent, such as a channel looked up by id.
 */
public final class ChannelResult<T> {
    /**
     * Holds null, so the unchecked cast in empty() never yields a value of the wrong type.
     */
    private static final ChannelResult<?> EMPTY = new ChannelResult<>(null);

    private final T value;

    private ChannelResult(T value) {
        this.value = value;
    }

    public static <T> ChannelResult<T> of(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return new ChannelResult<>(value);
    }

    @SuppressWarnings("unchecked")
    public static <T> ChannelResult<T> empty() {
        return (ChannelResult<T>) EMPTY;
    }

    public boolean isPresent() {
        return value != null;
    }

    public T get() {
        if (value == null) {
            // Check isPresent or use orElse first, because get on an empty result throws.
            throw new java.util.NoSuchElementException("No value present");
        }
        return value;
    }

    public T orElse(T other) {
        return value != null ? value : other;
    }
}
