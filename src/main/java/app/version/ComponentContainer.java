package app.version;

import java.util.Set;

/**
 * Hands a ComponentFactory the instances it depends on.
 */
public interface ComponentContainer {
    <T> T get(Class<T> type);

    <T> Set<T> setOf(Class<T> type);
}
