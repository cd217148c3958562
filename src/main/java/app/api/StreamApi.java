/*
 * Requests stream details for live channels, catch-up programmes and recordings. All three methods
 * share one shape: a request that expects StreamDetails, an Accept-Language header from locale,
 * the categoryIds string as the capabilities query parameter, a path under "play" that names the
 * stream kind and its identifiers, and POST. The executor's future is returned unchanged.
 */
package app.api;

import api.AsyncApiRequestExecutor;
import app.api.auth.AuthorizedRequestFactory;
import app.http.Request;
import com.soldetor.generic.apiclient.response.ApiResponse;
import com.soldetor.sportstribaltv.api.model.StreamDetails;

import java9.util.concurrent.CompletableFuture;

public class StreamApi {

    private final AsyncApiRequestExecutor client;
    private final AuthorizedRequestFactory requestFactory;

    public StreamApi(AsyncApiRequestExecutor client, AuthorizedRequestFactory requestFactory) {
        this.client = client;
        this.requestFactory = requestFactory;
    }

    public CompletableFuture<ApiResponse<StreamDetails>> fetchCatchupStream(String channelId, String programId, String categoryIds, String locale) {
        Request req = requestFactory.newRequest(StreamDetails.class);
        req.addHeader("Accept-Language", locale);
        // categoryIds is sent as a single capabilities value, exactly as given. Nothing here
        // splits or checks it.
        req.addQueryParam("capabilities", categoryIds);
        // channelId goes before programId in the path play/catchup/{channelId}/{programId}, so the
        // two arguments must not be swapped.
        req.addPathSegment("play")
                .addPathSegment("catchup")
                .addPathSegment(channelId)
                .addPathSegment(programId)
                .post();
        return client.executeAsync(req);
    }

    public CompletableFuture<ApiResponse<StreamDetails>> fetchLiveStream(String id, String categoryIds, String locale) {
        Request req = requestFactory.newRequest(StreamDetails.class);
        req.addHeader("Accept-Language", locale);
        req.addQueryParam("capabilities", categoryIds);
        // A live stream needs one identifier, which gives play/live/{id}.
        req.addPathSegment("play")
                .addPathSegment("live")
                .addPathSegment(id)
                .post();
        return client.executeAsync(req);
    }

    public CompletableFuture<ApiResponse<StreamDetails>> fetchRecordingStream(String id, String categoryIds, String locale) {
        Request req = requestFactory.newRequest(StreamDetails.class);
        req.addHeader("Accept-Language", locale);
        req.addQueryParam("capabilities", categoryIds);
        // A recording stream also takes one identifier, which gives play/recording/{id}.
        req.addPathSegment("play")
                .addPathSegment("recording")
                .addPathSegment(id)
                .post();
        return client.executeAsync(req);
    }

}
