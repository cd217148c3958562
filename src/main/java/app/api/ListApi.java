/*
 * Reads the user's lists and the contents of one list from the server. Both methods create a typed
 * request through the authorized request factory, set the session header and add the lists path.
 * They send it with executeAsync, so results arrive as ApiResponse values inside a
 * CompletableFuture.
 */
package app.api;

import api.AsyncApiRequestExecutor;
import app.api.auth.AuthorizedRequestFactory;
import app.http.ListTypeImpl;
import app.http.Request;
import com.soldetor.generic.apiclient.response.ApiResponse;
import com.soldetor.ott.android.library.main.model.lists.ListContents;
import com.soldetor.ott.android.library.main.model.lists.Lists;

import java.util.List;

import java9.util.concurrent.CompletableFuture;

/**
 * Channel lists ("favourite" lists) and their contents. Both are GETs that send the session as
 * Accept-Language.
 */
public class ListApi {

    private final AsyncApiRequestExecutor client;
    private final AuthorizedRequestFactory requestFactory;

    public ListApi(AsyncApiRequestExecutor client, AuthorizedRequestFactory requestFactory) {
        this.client = client;
        this.requestFactory = requestFactory;
    }

    /**
     * The flag is not sent: the server takes no such parameter.
     */
    public CompletableFuture<ApiResponse<ListContents>> fetchListContents(String session, String listId, boolean flag) {
        // A single ListContents object comes back, so the plain class serves as the response type.
        Request<ListContents> request = requestFactory.create(ListContents.class);
        request.addHeader("Accept-Language", session);
        // The list id becomes the second path segment: lists/{listId}.
        request.addPathSegment("lists")
                .addPathSegment(listId)
                .get();

        return client.executeAsync(request);
    }

    public CompletableFuture<ApiResponse<List<Lists>>> fetchLists(String session) {
        // The bare lists path is read as List<Lists> through ListTypeImpl.
        Request<List<Lists>> request = requestFactory.create(new ListTypeImpl(Lists.class));
        request.addHeader("Accept-Language", session);
        request.addPathSegment("lists")
                .get();

        return client.executeAsync(request);
    }
}
