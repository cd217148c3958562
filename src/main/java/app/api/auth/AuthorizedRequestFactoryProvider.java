/*
 * Dagger factory that builds an AuthorizedRequestFactory from three injected providers. get()
 * resolves each provider at call time and passes the values to newInstance, so every get() returns
 * a new AuthorizedRequestFactory; create() only wraps the providers and resolves nothing.
 */
package app.api.auth;

import app.recordings.SessionToken;
import app.remote.StringProvider;
import app.remote.StringSupplier;

public final class AuthorizedRequestFactoryProvider implements dagger.internal.Factory<AuthorizedRequestFactory> {
    private final javax.inject.Provider<StringProvider> versionProvider;

    private final javax.inject.Provider<SessionToken> tokenProvider;

    private final javax.inject.Provider<StringSupplier> headerProvider;

    public AuthorizedRequestFactoryProvider(javax.inject.Provider<StringProvider> versionProvider,
                                            javax.inject.Provider<SessionToken> tokenProvider, javax.inject.Provider<StringSupplier> headerProvider) {
        this.versionProvider = versionProvider;
        this.tokenProvider = tokenProvider;
        this.headerProvider = headerProvider;
    }

    @Override
    public AuthorizedRequestFactory get() {
        // The providers are resolved in constructor argument order, each one anew on every call;
        // nothing is cached here.
        return newInstance(versionProvider.get(), tokenProvider.get(), headerProvider.get());
    }

    public static AuthorizedRequestFactoryProvider create(
            javax.inject.Provider<StringProvider> versionProvider, javax.inject.Provider<SessionToken> tokenProvider,
            javax.inject.Provider<StringSupplier> headerProvider) {
        return new AuthorizedRequestFactoryProvider(versionProvider, tokenProvider, headerProvider);
    }

    /**
     * Static entry point that constructs directly from already resolved values, bypassing the
     * providers.
     */
    public static AuthorizedRequestFactory newInstance(StringProvider versionProvider,
                                                       SessionToken tokenProvider, StringSupplier headerProvider) {
        return new AuthorizedRequestFactory(versionProvider, tokenProvider, headerProvider);
    }
}
