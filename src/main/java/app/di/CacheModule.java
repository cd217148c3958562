/*
 * Builds the networking stack: an OkHttp disk cache and two OkHttpClient variants that differ only
 * in whether a TokenRefreshInterceptor is added. It also builds an HttpApiRequestExecutor over a
 * client, Gson, CacheStore and TimeoutConfig, and an AsyncApiClient that runs that executor
 * through an ExecutorProvider.
 */
package app.di;

import android.content.Context;

import com.google.gson.Gson;

import api.ApiRequestExecutor;
import api.AsyncApiClient;
import api.AsyncApiRequestExecutor;
import api.TimeoutConfig;
import app.recordings.TokenRefreshInterceptor;
import connectivity.ConnectivityInterceptor;
import app.executors.ExecutorProvider;
import httpapi.CacheStore;
import httpapi.HttpApiRequestExecutor;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import app.tv.VersionHeaderInterceptor;

public abstract class CacheModule {

    static ApiRequestExecutor provideApiCallFactory(
        OkHttpClient client,
        Gson jsonSerializer,
        CacheStore cacheStore,
        TimeoutConfig timeoutConfig
    ) {
        return new HttpApiRequestExecutor(client, jsonSerializer, cacheStore, timeoutConfig);
    }

    static AsyncApiRequestExecutor provideDataFactory(
        ApiRequestExecutor factory,
        ExecutorProvider executorService
    ) {
        return new AsyncApiClient(executorService, factory);
    }

    static Cache provideDiskCacheDirectory(Context context) {
        // 10 * 1024 * 1024 = 10,485,760 bytes is the cache's maximum size, and OkHttp evicts
        // entries beyond it.
        return new Cache(context.getCacheDir(), (10 * 1024 * 1024));
    }

    static OkHttpClient provideCachedClient(ConnectivityInterceptor connectivityInterceptor, VersionHeaderInterceptor versionHeaderInterceptor, TokenRefreshInterceptor tokenRefreshInterceptor, Cache c) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.followRedirects(true);
        builder.followSslRedirects(true);
        // Application interceptors run in the order they are added. Connectivity runs first, then
        // the version header, then token refresh, and all of them run before the cache is
        // consulted.
        builder.addInterceptor(connectivityInterceptor);
        builder.addInterceptor(versionHeaderInterceptor);
        builder.addInterceptor(tokenRefreshInterceptor);
        builder.cache(c);
        OkHttpClient client = builder.build();
        // Raises OkHttp's per-host limit on concurrent asynchronous calls from the default 5 to
        // 32; synchronous execute() calls are not limited by the dispatcher.
        client.dispatcher().setMaxRequestsPerHost(32);
        return client;
    }

    static OkHttpClient provideCacheOnlyClient(ConnectivityInterceptor connectivityInterceptor, VersionHeaderInterceptor versionHeaderInterceptor, Cache c) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.followRedirects(true);
        builder.followSslRedirects(true);
        builder.cache(c);
        builder.addInterceptor(connectivityInterceptor);
        builder.addInterceptor(versionHeaderInterceptor);
        OkHttpClient client = builder.build();
        client.dispatcher().setMaxRequestsPerHost(32);
        return client;
    }
}
