package api;

import app.http.Request;

import com.soldetor.generic.apiclient.response.ApiResponse;

import java9.util.concurrent.CompletableFuture;

/**
 * Non-blocking variant; the response arrives through a CompletableFuture.
 */
public interface AsyncApiRequestExecutor {
	<T> CompletableFuture<ApiResponse<T>> executeAsync(Request<T> request);

	/**
	 * Blocking path: runs the request and returns its response. This default waits on
	 * executeAsync; implementations that hold a blocking executor run it on the calling thread
	 * instead, so a caller that is itself on the background pool (an OkHttp interceptor) never waits
	 * for a free pool thread.
	 */
	default <T> ApiResponse<T> execute(Request<T> request) {
		return executeAsync(request).join();
	}
}
