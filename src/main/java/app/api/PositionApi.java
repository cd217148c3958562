/*
 * Reports a playback position to the server for either a catch-up programme or a recording. Both
 * methods build a request that expects a Position body, put the position in a query parameter,
 * append the identifying path segments, mark the request as POST and return the executor's future.
 */
package app.api;

import api.AsyncApiRequestExecutor;
import app.api.auth.AuthorizedRequestFactory;
import app.http.Request;
import com.soldetor.generic.apiclient.response.ApiResponse;
import com.soldetor.ott.android.library.main.model.play.Position;

import java9.util.concurrent.CompletableFuture;

public class PositionApi {

    private final AsyncApiRequestExecutor client;
    private final AuthorizedRequestFactory requestFactory;

    public PositionApi(AsyncApiRequestExecutor client, AuthorizedRequestFactory requestFactory) {
        this.client = client;
        this.requestFactory = requestFactory;
    }

    public CompletableFuture<ApiResponse<Position>> reportCatchupPosition(String channelId, String programId, double position) {
        Request request = requestFactory.newRequest(Position.class);
        // The position goes in the query string and not the body, so the path carries only the
        // identifiers.
        request.addQueryParam("position", position);
        request.addPathSegment("play")
                .addPathSegment("position")
                .addPathSegment("catchup")
                .addPathSegment(channelId)
                .addPathSegment(programId)
                .post();

        return client.executeAsync(request);
    }

    public CompletableFuture<ApiResponse<Position>> reportRecordingPosition(String recordingId, double position) {
        Request request = requestFactory.newRequest(Position.class);
        request.addQueryParam("position", position);
        request.addPathSegment("play")
                .addPathSegment("position")
                .addPathSegment("recording")
                .addPathSegment(recordingId)
                .post();

        return client.executeAsync(request);
    }

}
