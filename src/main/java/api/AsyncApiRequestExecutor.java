package api;

import app.http.Request;

import com.soldetor.generic.apiclient.response.ApiResponse;

import java9.util.concurrent.CompletableFuture;

/**
 * Non-blocking variant; the response arrives through a CompletableFuture.
 */
public interface AsyncApiRequestExecutor {
	<T> CompletableFuture<ApiResponse<T>> executeAsync(Request<T> request);
}
