/*
 * Dagger factory for the OkHttpClient that carries token refresh. get() pulls the connectivity,
 * version-header and token-refresh interceptors and the disk Cache from its four providers, then
 * passes them to CacheModule.provideCachedClient. That method adds the interceptors in that order,
 * sets the cache, follows redirects and allows 32 concurrent async requests per host.
 * OkHttpClientProvider builds the same client without token refresh.
 */
package app.di;

import app.recordings.TokenRefreshInterceptor;
import connectivity.ConnectivityInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import app.tv.VersionHeaderInterceptor;

public final class InterceptingClientProvider implements Factory<OkHttpClient> {
    private final Provider<ConnectivityInterceptor> connectivityInterceptorProvider;
    private final Provider<VersionHeaderInterceptor> versionHeaderInterceptorProvider;
    private final Provider<TokenRefreshInterceptor> tokenRefreshInterceptorProvider;
    private final Provider<Cache> cacheProvider;

    public InterceptingClientProvider(
        Provider<ConnectivityInterceptor> connectivityInterceptorProvider,
        Provider<VersionHeaderInterceptor> versionHeaderInterceptorProvider,
        Provider<TokenRefreshInterceptor> tokenRefreshInterceptorProvider,
        Provider<Cache> cacheProvider
    ) {
        this.connectivityInterceptorProvider = connectivityInterceptorProvider;
        this.versionHeaderInterceptorProvider = versionHeaderInterceptorProvider;
        this.tokenRefreshInterceptorProvider = tokenRefreshInterceptorProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public OkHttpClient get() {
        // Each get() builds a brand-new OkHttpClient, with its own dispatcher and connection pool,
        // around whatever the four providers return at that moment.
        return provideInterceptingClient(
            connectivityInterceptorProvider.get(),
            versionHeaderInterceptorProvider.get(),
            tokenRefreshInterceptorProvider.get(),
            cacheProvider.get()
        );
    }

    public static OkHttpClient provideInterceptingClient(ConnectivityInterceptor connectivityInterceptor, VersionHeaderInterceptor vHI, TokenRefreshInterceptor interceptor, Cache c) {
        // A null client from CacheModule makes checkNotNullFromProvides throw
        // NullPointerException; the shown CacheModule returns a built client every time.
        return Preconditions.checkNotNullFromProvides(CacheModule.provideCachedClient(connectivityInterceptor, vHI, interceptor, c));
    }

    public static InterceptingClientProvider create(Provider<ConnectivityInterceptor> connectivityInterceptorProvider, Provider<VersionHeaderInterceptor> versionHeaderInterceptorProvider, Provider<TokenRefreshInterceptor> tokenRefreshInterceptorProvider, Provider<Cache> cacheProvider) {
        return new InterceptingClientProvider(connectivityInterceptorProvider, versionHeaderInterceptorProvider, tokenRefreshInterceptorProvider, cacheProvider);
    }
}
