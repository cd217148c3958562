/*
 * Maps class names to injector-factory providers and injects an instance through the factory found
 * under its exact runtime class name. The constructor merges both key kinds into one map.
 * maybeInject looks up the factory, builds a fresh injector and applies it. inject does the same
 * but fails when nothing is bound.
 */
package app.inject;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * Injects an instance through the injector factory bound to its concrete class (class keys and
 * string keys name the same classes; both maps are merged by class name).
 */
public final class Dispatcher<T> implements AndroidInjector<T> {

    private final Map<String, Provider<AndroidInjector.Factory<?>>> injectorFactories = new HashMap<>();

    public Dispatcher(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> classKeyedFactories,
                      Map<String, Provider<AndroidInjector.Factory<?>>> stringKeyedFactories) {
        for (Map.Entry<Class<?>, Provider<AndroidInjector.Factory<?>>> entry : classKeyedFactories.entrySet()) {
            injectorFactories.put(entry.getKey().getName(), entry.getValue());
        }
        // String keys go in last, so when a class key and a string key give the same name, the
        // string-keyed provider wins.
        injectorFactories.putAll(stringKeyedFactories);
    }

    /** Injects the instance if a factory is bound to its class; returns whether it did. */
    @SuppressWarnings("unchecked")
    public boolean maybeInject(T instance) {
        // Only an exact class-name match counts, so a subclass of a bound class finds nothing.
        Provider<AndroidInjector.Factory<?>> factoryProvider = injectorFactories.get(instance.getClass().getName());
        if (factoryProvider == null) {
            return false;
        }
        // The provider is asked on every call, so each injection may use a new factory.
        AndroidInjector.Factory<T> factory = (AndroidInjector.Factory<T>) factoryProvider.get();
        AndroidInjector<T> injector = factory.create(instance);
        if (injector == null) {
            throw new NullPointerException(factory.getClass().getName() + ".create(I) should not return null.");
        }
        injector.inject(instance);
        return true;
    }

    @Override
    public void inject(T instance) {
        if (!maybeInject(instance)) {
            throw new IllegalArgumentException("No injector factory bound for " + instance.getClass().getName());
        }
    }
}
