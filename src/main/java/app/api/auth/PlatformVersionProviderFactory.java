/*
 * Dagger factory for PlatformVersionProvider. create() returns one shared factory, built by the
 * nested holder class on first access, while get() and newInstance() build a new provider on each
 * call.
 */
package app.api.auth;

public final class PlatformVersionProviderFactory implements dagger.internal.Factory<PlatformVersionProvider> {

    @Override
    public PlatformVersionProvider get() {
        return newInstance();
    }

    public static PlatformVersionProviderFactory create() {
        return Holder.instance;
    }

    public static PlatformVersionProvider newInstance() {
        return new PlatformVersionProvider();
    }

    private static final class Holder {
        private static final PlatformVersionProviderFactory instance = new PlatformVersionProviderFactory();
    }
}
