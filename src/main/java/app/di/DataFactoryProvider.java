/*
 * Dagger factory for AsyncApiRequestExecutor. get() fetches an ApiRequestExecutor and an
 * ExecutorProvider from its providers and hands them to CacheModule.provideDataFactory, which
 * wraps them in a new AsyncApiClient. Both providers are asked again on every call.
 */
package app.di;

import api.ApiRequestExecutor;
import api.AsyncApiRequestExecutor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.executors.ExecutorProvider;
import javax.inject.Provider;

public final class DataFactoryProvider implements Factory<AsyncApiRequestExecutor> {
    private final Provider<ApiRequestExecutor> apiRequestExecutorProvider;
    private final Provider<ExecutorProvider> executorProvider;

    public DataFactoryProvider(
        Provider<ApiRequestExecutor> apiRequestExecutorProvider,
        Provider<ExecutorProvider> executorProvider
    ) {
        this.apiRequestExecutorProvider = apiRequestExecutorProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public AsyncApiRequestExecutor get() {
        return provideDataFactory(apiRequestExecutorProvider.get(), executorProvider.get());
    }

    /**
     * Arguments arrive as (executor, ExecutorProvider), while AsyncApiClient's constructor takes
     * (ExecutorProvider, executor). CacheModule reorders them, so callers keep this order. A null
     * result makes checkNotNullFromProvides throw.
     */
    public static AsyncApiRequestExecutor provideDataFactory(ApiRequestExecutor apiRequestExecutor, ExecutorProvider executor) {
        return Preconditions.checkNotNullFromProvides(CacheModule.provideDataFactory(apiRequestExecutor, executor));
    }

    public static DataFactoryProvider create(Provider<ApiRequestExecutor> apiRequestExecutorProvider, Provider<ExecutorProvider> executorProvider) {
        return new DataFactoryProvider(apiRequestExecutorProvider, executorProvider);
    }
}
