package app.recordings;

import app.auth.AuthStore;

import ba.a_2;

import y9.d_2;

/**
 * Each get() builds a new interceptor with its own lock, so refreshes are serialized only among
 * requests that share one instance.
 */
public final class TokenRefreshInterceptorFactory implements d_2<TokenRefreshInterceptor> {
    private final a_2<String> baseUrlProvider;
    private final a_2<AuthStore> tokenStoreProvider;
    private final a_2<UserRepository> authServiceProvider;

    public TokenRefreshInterceptorFactory(a_2<String> baseUrlProvider, a_2<AuthStore> tokenStoreProvider, a_2<UserRepository> authServiceProvider) {
        this.baseUrlProvider = baseUrlProvider;
        this.tokenStoreProvider = tokenStoreProvider;
        this.authServiceProvider = authServiceProvider;
    }

    public static TokenRefreshInterceptorFactory create(a_2<String> baseUrlProvider, a_2<AuthStore> tokenStoreProvider, a_2<UserRepository> authServiceProvider) {
        return new TokenRefreshInterceptorFactory(baseUrlProvider, tokenStoreProvider, authServiceProvider);
    }

    public static TokenRefreshInterceptor newInstance(String baseUrl, AuthStore tokenStore, UserRepository authService) {
        return new TokenRefreshInterceptor(baseUrl, tokenStore, authService);
    }

    @Override
    public TokenRefreshInterceptor get() {
        // Arguments follow the constructor order: base URL, token store, then user repository.
        return newInstance(baseUrlProvider.get(), tokenStoreProvider.get(), authServiceProvider.get());
    }
}
