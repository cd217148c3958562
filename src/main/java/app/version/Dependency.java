/*
 * Pairs a type with a flag: required asks for one instance, and setOf asks for every contribution
 * of that type.
 */
package app.version;

/**
 * A component's need for one instance of a type, or for the set of all its contributions.
 */
public final class Dependency {
    private final Class<?> type;
    /**
     * False from required and true from setOf; these two factories are the only way to build a
     * Dependency.
     */
    private final boolean set;

    private Dependency(Class<?> type, boolean set) {
        this.type = type;
        this.set = set;
    }

    public static Dependency required(Class<?> type) {
        return new Dependency(type, false);
    }

    public static Dependency setOf(Class<?> type) {
        return new Dependency(type, true);
    }
}
