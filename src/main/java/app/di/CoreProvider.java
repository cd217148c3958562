package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory; get() and provideCore() both build the value through ApplicationDetailsModule
 * on each call.
 */
public final class CoreProvider implements Factory<ob.a_2> {
    @Override
    public ob.a_2 get() {
        return provideCore();
    }

    public static ob.a_2 provideCore() {
        return Preconditions
                .e(ApplicationDetailsModule.provideCoreDetails());
    }

    public static CoreProvider instance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Loaded on first instance() call, so the singleton is created lazily and once.
     */
    private static final class InstanceHolder {
        private static final CoreProvider INSTANCE = new CoreProvider();
    }
}
