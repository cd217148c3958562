/*
 * Dagger factory for VersionHeaderInterceptor; the factory itself is shared as a single lazily
 * created instance.
 */
package app.tv;

import dagger.internal.Factory;

public final class VersionHeaderInterceptorProvider
implements Factory<VersionHeaderInterceptor> {

    /**
     * The JVM initialises this holder once, on the first getInstance call, even across threads.
     */
    private static final class InstanceHolder {
        static final VersionHeaderInterceptorProvider INSTANCE =
            new VersionHeaderInterceptorProvider();
    }

    /**
     * Each call returns a new interceptor rather than a shared one.
     */
    @Override
    public VersionHeaderInterceptor get() {
        return newInterceptor();
    }

    public static VersionHeaderInterceptor newInterceptor() {
        return new VersionHeaderInterceptor();
    }

    public static VersionHeaderInterceptorProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }
}
