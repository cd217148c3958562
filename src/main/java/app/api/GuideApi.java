/*
 * Wraps the server's programme guide endpoints, all asynchronous GETs. Each method builds a
 * request from the authorized request factory with the response type it expects, sets the session
 * header, appends the guide path and query parameters in order, and passes the request to the
 * executor. The upcoming and range queries share the one static response type, keyed by channel
 * id. The single-programme and channel-programme calls use their own types.
 */
package app.api;

import api.AsyncApiRequestExecutor;
import app.api.auth.AuthorizedRequestFactory;
import app.http.ListTypeImpl;
import app.http.ParameterizedTypeImpl;
import app.http.Request;
import com.soldetor.generic.apiclient.response.ApiResponse;
import com.soldetor.ott.android.library.main.model.guide.ChannelProgram;
import com.soldetor.ott.android.library.main.model.guide.GuideProgram;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import java9.util.concurrent.CompletableFuture;

/**
 * Programme guide calls. All are GETs that send the session as Accept-Language. The boolean flags
 * are not sent: the server takes no such parameters.
 */
public class GuideApi {

    /**
     * Map<String, List<GuideProgram>>: channel id to its programs.
     */
    private static final Type GUIDE_TYPE =
            new ParameterizedTypeImpl(Map.class, String.class, new ListTypeImpl(GuideProgram.class));

    private final AsyncApiRequestExecutor client;
    private final AuthorizedRequestFactory requestFactory;

    public GuideApi(AsyncApiRequestExecutor client, AuthorizedRequestFactory requestFactory) {
        this.client = client;
        this.requestFactory = requestFactory;
    }

    /**
     * channelIds is a comma separated list; null asks for every channel. startDate is in epoch
     * seconds.
     */
    public CompletableFuture<ApiResponse<Map<String, List<GuideProgram>>>> getUpcomingPrograms(
            String channelIds, String startDate, int count, boolean flag1, boolean flag2, String session) {
        Request<Map<String, List<GuideProgram>>> request = requestFactory.create(GUIDE_TYPE);
        request.addHeader("Accept-Language", session);
        // Only guide/upcoming is in the path; channelIds, startDate and count travel as query
        // parameters, with count passed through the int form of addQueryParam.
        request.addPathSegment("guide")
                .addPathSegment("upcoming")
                .addQueryParam("channelIds", channelIds)
                .addQueryParam("startDate", startDate)
                .addQueryParam("count", count)
                .get();

        return client.executeAsync(request);
    }

    /**
     * from and to are ISO-8601 periods relative to now, such as "P-7D" and "P7D".
     */
    public CompletableFuture<ApiResponse<Map<String, List<GuideProgram>>>> getGuide(
            String channelIds, String from, String to, boolean flag, String session) {
        Request<Map<String, List<GuideProgram>>> request = requestFactory.create(GUIDE_TYPE);
        request.addHeader("Accept-Language", session);
        // Same response type as getUpcomingPrograms, but the path is just guide and the window is
        // set by the from and to query parameters.
        request.addPathSegment("guide")
                .addQueryParam("channelIds", channelIds)
                .addQueryParam("from", from)
                .addQueryParam("to", to)
                .get();

        return client.executeAsync(request);
    }

    /**
     * Fetches one programme at guide/program/{channelId}/{programId}; both ids are path segments,
     * so their order must be kept.
     */
    public CompletableFuture<ApiResponse<GuideProgram>> getProgram(String channelId, String programId, String session) {
        // GuideProgram isn't generic, so its class literal is enough as the response type.
        Request<GuideProgram> request = requestFactory.create(GuideProgram.class);
        request.addHeader("Accept-Language", session);
        request.addPathSegment("guide")
                .addPathSegment("program")
                .addPathSegment(channelId)
                .addPathSegment(programId)
                .get();

        return client.executeAsync(request);
    }

    public CompletableFuture<ApiResponse<List<ChannelProgram>>> getChannelPrograms(boolean flag, String session) {
        // Reads guide/channelprograms as a list of ChannelProgram, typed through ListTypeImpl like
        // the channel list calls.
        Request<List<ChannelProgram>> request = requestFactory.create(new ListTypeImpl(ChannelProgram.class));
        request.addHeader("Accept-Language", session);
        request.addPathSegment("guide")
                .addPathSegment("channelprograms")
                .get();

        return client.executeAsync(request);
    }
}
