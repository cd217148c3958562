/*
 * Describes one injectable component: a Builder collects dependencies and a required factory, and
 * build fixes them into a Component. Set components come from intoSetBuilder or intoSet and carry
 * the intoSet flag.
 */
package app.version;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares an instance of type T: the factory that builds it and the dependencies it needs. A
 * set component is one of many contributions collected into a Set of T.
 */
public final class Component<T> {
    private final Class<T> type;
    private final boolean intoSet;
    private final List<Dependency> dependencies;
    private final ComponentFactory factory;

    private Component(Class<T> type, boolean intoSet, List<Dependency> dependencies, ComponentFactory factory) {
        this.type = type;
        this.intoSet = intoSet;
        this.dependencies = dependencies;
        this.factory = factory;
    }

    public static <T> Builder<T> builder(Class<T> type) {
        return new Builder<>(type, false);
    }

    public static <T> Builder<T> intoSetBuilder(Class<T> type) {
        return new Builder<>(type, true);
    }

    /** A set contribution of a fixed value, with no dependencies. */
    public static <T> Component<T> intoSet(final T value, Class<T> type) {
        // The factory ignores its container and returns the same value on every call.
        return intoSetBuilder(type).factory(c -> value).build();
    }

    public static final class Builder<T> {
        private final Class<T> type;
        private final boolean intoSet;
        /**
         * Dependencies keep their insertion order, and duplicates are not removed.
         */
        private final List<Dependency> dependencies = new ArrayList<>();
        private ComponentFactory factory;

        private Builder(Class<T> type, boolean intoSet) {
            this.type = type;
            this.intoSet = intoSet;
        }

        public Builder<T> add(Dependency dependency) {
            dependencies.add(dependency);
            return this;
        }

        public Builder<T> factory(ComponentFactory factory) {
            this.factory = factory;
            return this;
        }

        public Component<T> build() {
            if (factory == null) {
                // Only the factory is checked; type may be null and dependencies may be empty.
                throw new IllegalStateException("Missing required property: factory.");
            }
            // The list is copied, so a Builder can keep adding or build again without changing
            // components already built.
            return new Component<>(type, intoSet, new ArrayList<>(dependencies), factory);
        }
    }
}
