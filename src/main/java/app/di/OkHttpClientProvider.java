/*
 * Dagger factory for an OkHttpClient without token refresh. get() pulls the connectivity and
 * version-header interceptors and the disk Cache from its providers and passes them to
 * CacheModule.provideCacheOnlyClient. The resulting client follows redirects, uses the given Cache
 * and allows 32 concurrent async requests per host.
 */
package app.di;

import connectivity.ConnectivityInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import app.tv.VersionHeaderInterceptor;

public final class OkHttpClientProvider implements Factory<OkHttpClient> {
    private final Provider<ConnectivityInterceptor> connectivityInterceptorProvider;
    private final Provider<VersionHeaderInterceptor> versionHeaderInterceptorProvider;
    private final Provider<Cache> cacheProvider;

    public OkHttpClientProvider(
        Provider<ConnectivityInterceptor> connectivityInterceptorProvider,
        Provider<VersionHeaderInterceptor> versionHeaderInterceptorProvider,
        Provider<Cache> cacheProvider
    ) {
        this.connectivityInterceptorProvider = connectivityInterceptorProvider;
        this.versionHeaderInterceptorProvider = versionHeaderInterceptorProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public OkHttpClient get() {
        // Each get() builds a new OkHttpClient, with its own dispatcher and connection pool,
        // around whatever the providers hand back.
        return provideOkHttpClient(
            connectivityInterceptorProvider.get(),
            versionHeaderInterceptorProvider.get(),
            cacheProvider.get()
        );
    }

    public static OkHttpClient provideOkHttpClient(ConnectivityInterceptor connectivityInterceptor, VersionHeaderInterceptor vHI, Cache c) {
        // Unlike InterceptingClientProvider, this client gets no TokenRefreshInterceptor, so its
        // requests pass only the connectivity and version-header interceptors before reaching the
        // cache.
        return Preconditions.checkNotNullFromProvides(CacheModule.provideCacheOnlyClient(connectivityInterceptor, vHI, c));
    }

    public static OkHttpClientProvider create(Provider<ConnectivityInterceptor> connectivityInterceptorProvider, Provider<VersionHeaderInterceptor> versionHeaderInterceptorProvider, Provider<Cache> cacheProvider) {
        return new OkHttpClientProvider(connectivityInterceptorProvider, versionHeaderInterceptorProvider, cacheProvider);
    }
}
