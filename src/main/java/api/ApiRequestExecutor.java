/*
 * Runs a typed request synchronously and returns its API response.
 */
package api;

import app.http.Request;

import com.soldetor.generic.apiclient.response.ApiResponse;

public interface ApiRequestExecutor {
	<T> ApiResponse<T> execute(Request<T> request);
}
