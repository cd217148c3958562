/*
 * Dagger factory that supplies an ApiRequestExecutor. get() pulls an OkHttpClient, Gson,
 * CacheStore and TimeoutConfig from its four providers and passes them to
 * CacheModule.provideApiCallFactory, which wraps them in a new HttpApiRequestExecutor. The static
 * provideApiCall builds the same object without a factory instance, and create() is the usual way
 * to construct the factory.
 */
package app.di;

import com.google.gson.Gson;

import api.ApiRequestExecutor;
import api.TimeoutConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import httpapi.CacheStore;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class ApiCallFactoryProvider implements Factory<ApiRequestExecutor> {
    /**
     * Each provider is asked for its value on every get(), so whether executors share a client or
     * cache depends on how these providers are scoped.
     */
    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<Gson> jsonSerializerProvider;

    private final Provider<CacheStore> cacheStoreProvider;

    private final Provider<TimeoutConfig> timeoutConfigProvider;

    public ApiCallFactoryProvider(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> jsonSerializerProvider, Provider<CacheStore> cacheStoreProvider,
      Provider<TimeoutConfig> timeoutConfigProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
        this.jsonSerializerProvider = jsonSerializerProvider;
        this.cacheStoreProvider = cacheStoreProvider;
        this.timeoutConfigProvider = timeoutConfigProvider;
    }

    @Override
    public ApiRequestExecutor get() {
        return provideApiCall(okHttpClientProvider.get(), jsonSerializerProvider.get(), cacheStoreProvider.get(), timeoutConfigProvider.get());
    }

    public static ApiRequestExecutor provideApiCall(OkHttpClient client, Gson jsonSerializer, CacheStore cacheStore, TimeoutConfig timeoutConfig) {
        // If the module method returns null, checkNotNullFromProvides throws NullPointerException
        // instead of passing it on.
        return Preconditions.checkNotNullFromProvides(CacheModule.provideApiCallFactory(client, jsonSerializer, cacheStore, timeoutConfig));
    }

    public static ApiCallFactoryProvider create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> jsonSerializerProvider,
      Provider<CacheStore> cacheStoreProvider,
      Provider<TimeoutConfig> timeoutConfigProvider) {
        return new ApiCallFactoryProvider(
          okHttpClientProvider,
          jsonSerializerProvider,
          cacheStoreProvider,
          timeoutConfigProvider
        );
    }
}
