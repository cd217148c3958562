package app.core;

/**
 * A store that keeps one kind of value for the app.
 */
public interface Store<T> {
}
