package api;

import app.executors.ExecutorProvider;

import ba.a_2;

import y9.d_2;

/**
 * Dependencies are looked up only when get() is called, not at construction.
 */
public final class AsyncApiClientProvider implements d_2<AsyncApiClient> {
	private final a_2<ExecutorProvider> executorProvider;
	private final a_2<ApiRequestExecutor> requestExecutorProvider;


	public AsyncApiClientProvider(a_2<ExecutorProvider> executorProvider, a_2<ApiRequestExecutor> requestExecutorProvider) {
		this.executorProvider = executorProvider;
		this.requestExecutorProvider = requestExecutorProvider;
	}

	public static AsyncApiClientProvider of(a_2<ExecutorProvider> executorProvider, a_2<ApiRequestExecutor> requestExecutorProvider) {
		return new AsyncApiClientProvider(executorProvider, requestExecutorProvider);
	}

	@Override
	public AsyncApiClient get() {
		// Every call fetches both dependencies and builds a new client.
		return new AsyncApiClient(executorProvider.get(), requestExecutorProvider.get());
	}
}
