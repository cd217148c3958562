/*
 * Stateless Dagger factory for a LifecycleOwner. Every get() returns ProcessLifecycleOwner's
 * process-wide owner through PreferencesModule, so injected code observes the whole app's
 * lifecycle rather than a single screen's. instance() shares one factory.
 */
package app.di;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LifecycleProvider implements Factory<LifecycleOwner> {
    @Override
    public LifecycleOwner get() {
        return provideLifecycle();
    }

    public static LifecycleOwner provideLifecycle() {
        return Preconditions
                .checkNotNullFromProvides(PreferencesModule.provideLifecycleOwner());
    }

    public static LifecycleProvider instance() {
        return InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        private static final LifecycleProvider INSTANCE = new LifecycleProvider();
    }
}
