/*
 * Dagger factory for a Clock. Each get() returns the system-default-zone Clock from
 * ApplicationDetailsModule, null-checked. The factory holds no state, so instance() hands out one
 * shared factory.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.threeten.bp.Clock;

public final class CoreProvider implements Factory<Clock> {
    @Override
    public Clock get() {
        return provideCore();
    }

    public static Clock provideCore() {
        return Preconditions
                .checkNotNullFromProvides(ApplicationDetailsModule.provideCoreDetails());
    }

    public static CoreProvider instance() {
        return InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        private static final CoreProvider INSTANCE = new CoreProvider();
    }
}
