/*
 * Builds configuration and page requests from the shared request factory and passes each one to
 * the async executor, returning its future without waiting for a response. Each method creates a
 * new request typed to the expected response model, appends the path segments in order, sets the
 * HTTP verb and then executes the request.
 */
package app.api;

import api.AsyncApiRequestExecutor;
import app.api.auth.AuthorizedRequestFactory;
import app.http.Request;
import com.soldetor.generic.apiclient.response.ApiResponse;
import com.soldetor.sportstribaltv.api.model.PageData;
import com.soldetor.sportstribaltv.model.SportsTribalConfig;

import java9.util.concurrent.CompletableFuture;

public class ConfigApi {

    private final AsyncApiRequestExecutor client;
    private final AuthorizedRequestFactory requestFactory;

    public ConfigApi(AsyncApiRequestExecutor client, AuthorizedRequestFactory requestFactory) {
        this.client = client;
        this.requestFactory = requestFactory;
    }

    public CompletableFuture<ApiResponse<SportsTribalConfig>> fetchConfig() {
        Request request = requestFactory.newPostRequest(SportsTribalConfig.class);
        request.addPathSegment("config")
                .get();

        return client.executeAsync(request);
    }

    /**
     * pageId becomes a single path segment after "page", so a pageId of "home" gives a path ending
     * in page/home.
     */
    public CompletableFuture<ApiResponse<PageData>> fetchPage(String pageId) {
        Request request = requestFactory.newRequest(PageData.class);
        request.addPathSegment("page")
                .addPathSegment(pageId)
                .get();

        return client.executeAsync(request);
    }

}
