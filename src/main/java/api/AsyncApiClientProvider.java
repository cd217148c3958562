/*
 * Dagger factory that builds a new AsyncApiClient on each get call from the executor provider and
 * request executor that its two injected providers yield.
 */
package api;

import app.executors.ExecutorProvider;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AsyncApiClientProvider implements Factory<AsyncApiClient> {
	private final Provider<ExecutorProvider> executorProvider;
	private final Provider<ApiRequestExecutor> requestExecutorProvider;


	public AsyncApiClientProvider(Provider<ExecutorProvider> executorProvider, Provider<ApiRequestExecutor> requestExecutorProvider) {
		this.executorProvider = executorProvider;
		this.requestExecutorProvider = requestExecutorProvider;
	}

	public static AsyncApiClientProvider of(Provider<ExecutorProvider> executorProvider, Provider<ApiRequestExecutor> requestExecutorProvider) {
		return new AsyncApiClientProvider(executorProvider, requestExecutorProvider);
	}

	@Override
	public AsyncApiClient get() {
		// Both providers are read here rather than in the constructor, so each client gets
		// whatever they return at call time.
		return new AsyncApiClient(executorProvider.get(), requestExecutorProvider.get());
	}
}
