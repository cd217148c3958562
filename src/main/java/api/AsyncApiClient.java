/*
 * Turns a blocking ApiRequestExecutor into an asynchronous one. executeAsync runs the delegate on
 * the background executor and completes the returned future with its response, while execute calls
 * the delegate directly on the calling thread.
 */
package api;

import app.executors.ExecutorProvider;

import app.http.Request;

import com.soldetor.generic.apiclient.response.ApiResponse;

import java9.util.function.Supplier;

import java9.util.concurrent.CompletableFuture;

public class AsyncApiClient implements AsyncApiRequestExecutor {

	private final ExecutorProvider executor;
	private final ApiRequestExecutor apiRequestExecutor;

	public AsyncApiClient(ExecutorProvider executor, ApiRequestExecutor apiRequestExecutor) {
		this.executor = executor;
		this.apiRequestExecutor = apiRequestExecutor;
	}

	private ApiResponse executeRequest(Request request) {
		return apiRequestExecutor.execute(request);
	}

	@Override
	public <T> CompletableFuture<ApiResponse<T>> executeAsync(Request<T> request) {

		Supplier<ApiResponse<T>> task = () -> this.executeRequest(request);

		// completeAsync catches anything the delegate throws and completes the future
		// exceptionally instead.
		return new CompletableFuture<ApiResponse<T>>().completeAsync(task, executor.backgroundExecutor());
	}

	@Override
	public <T> ApiResponse<T> execute(Request<T> request) {
		return apiRequestExecutor.execute(request);
	}
}
