/*
 * Dagger factory that builds a TokenRefreshInterceptor from providers of the base URL, the
 * AuthStore and the UserRepository. get() pulls a value from each provider on every call, so each
 * call creates a new interceptor with its own lock. Concurrent 401s therefore share one refresh
 * only among requests that pass through the same instance.
 */
package app.recordings;

import app.auth.AuthStore;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TokenRefreshInterceptorFactory implements Factory<TokenRefreshInterceptor> {
    private final Provider<String> baseUrlProvider;
    private final Provider<AuthStore> tokenStoreProvider;
    private final Provider<UserRepository> authServiceProvider;

    public TokenRefreshInterceptorFactory(Provider<String> baseUrlProvider, Provider<AuthStore> tokenStoreProvider, Provider<UserRepository> authServiceProvider) {
        this.baseUrlProvider = baseUrlProvider;
        this.tokenStoreProvider = tokenStoreProvider;
        this.authServiceProvider = authServiceProvider;
    }

    public static TokenRefreshInterceptorFactory create(Provider<String> baseUrlProvider, Provider<AuthStore> tokenStoreProvider, Provider<UserRepository> authServiceProvider) {
        return new TokenRefreshInterceptorFactory(baseUrlProvider, tokenStoreProvider, authServiceProvider);
    }

    public static TokenRefreshInterceptor newInstance(String baseUrl, AuthStore tokenStore, UserRepository authService) {
        return new TokenRefreshInterceptor(baseUrl, tokenStore, authService);
    }

    @Override
    public TokenRefreshInterceptor get() {
        // Pulls from all three providers anew on each call and nothing is cached here.
        return newInstance(baseUrlProvider.get(), tokenStoreProvider.get(), authServiceProvider.get());
    }
}
