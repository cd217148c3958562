/*
 * Fetches channel lists from the server asynchronously. Each method asks the authorized request
 * factory for a request typed to List<Channel>, puts the session in the Accept-Language header,
 * appends path segments, marks it GET and hands it to the executor. The caller gets back the
 * executor's CompletableFuture of ApiResponse.
 */
package app.api;

import api.AsyncApiRequestExecutor;
import app.api.auth.AuthorizedRequestFactory;
import app.http.ListTypeImpl;
import app.http.Request;
import com.soldetor.generic.apiclient.response.ApiResponse;
import com.soldetor.ott.android.library.main.model.channel.Channel;

import java.util.List;

import java9.util.concurrent.CompletableFuture;

/**
 * Channel lists. Both are GETs that send the session as Accept-Language.
 */
public class ChannelApi {

    private final AsyncApiRequestExecutor client;
    private final AuthorizedRequestFactory requestFactory;

    public ChannelApi(AsyncApiRequestExecutor client, AuthorizedRequestFactory requestFactory) {
        this.client = client;
        this.requestFactory = requestFactory;
    }

    /**
     * The path is channels, tv: only the TV channels.
     */
    public CompletableFuture<ApiResponse<List<Channel>>> fetchTvChannels(String session) {
        // ListTypeImpl carries the generic List<Channel> type, which a class literal cannot
        // express because of erasure.
        Request<List<Channel>> request = requestFactory.create(new ListTypeImpl(Channel.class));
        request.addHeader("Accept-Language", session);
        // Segments are appended in call order, giving channels/tv.
        request.addPathSegment("channels")
                .addPathSegment("tv")
                .get();

        return client.executeAsync(request);
    }

    public CompletableFuture<ApiResponse<List<Channel>>> fetchAllChannels(String session) {
        Request<List<Channel>> request = requestFactory.create(new ListTypeImpl(Channel.class));
        request.addHeader("Accept-Language", session);
        request.addPathSegment("channels")
                .get();

        return client.executeAsync(request);
    }
}
