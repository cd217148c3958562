/*
 * Issues the recording calls: listing, details, storage, scheduling and three kinds of deletion.
 * Every method takes a new request from the shared factory, typed to the response model. It adds
 * an Accept-Language header wherever a locale is given, appends path segments under "recordings",
 * sets the verb and returns the executor's future. The delete calls expect no body, so they are
 * typed to Void.
 */
package app.api;

import api.AsyncApiRequestExecutor;
import app.api.auth.AuthorizedRequestFactory;
import app.http.ListTypeImpl;
import app.http.Request;
import com.soldetor.generic.apiclient.response.ApiResponse;
import com.soldetor.ott.android.library.main.model.recordings.Recording;
import com.soldetor.sportstribaltv.model.RecordingStorage;

import java.util.List;

import java9.util.concurrent.CompletableFuture;

public class RecordingApi {

    private final AsyncApiRequestExecutor client;
    private final AuthorizedRequestFactory requestFactory;

    public RecordingApi(AsyncApiRequestExecutor client, AuthorizedRequestFactory requestFactory) {
        this.client = client;
        this.requestFactory = requestFactory;
    }

    /**
     * The path is recordings/delete/{id}/allrecorded. Only the trailing segment differs from
     * deleteAllRecordings.
     */
    public CompletableFuture<ApiResponse<Void>> deleteAllRecordedRecordings(String id) {
        Request req = requestFactory.newRequest(Void.class);
        req.addPathSegment("recordings")
                .addPathSegment("delete")
                .addPathSegment(id)
                .addPathSegment("allrecorded")
                .delete();
        return client.executeAsync(req);
    }

    /**
     * The path is recordings/delete/{id}/all.
     */
    public CompletableFuture<ApiResponse<Void>> deleteAllRecordings(String id) {
        Request req = requestFactory.newRequest(Void.class);
        req.addPathSegment("recordings")
                .addPathSegment("delete")
                .addPathSegment(id)
                .addPathSegment("all")
                .delete();
        return client.executeAsync(req);
    }

    /**
     * With no trailing segment, the path is just recordings/delete/{id}, sent as DELETE.
     */
    public CompletableFuture<ApiResponse<Void>> deleteRecording(String id) {
        Request req = requestFactory.newRequest(Void.class);
        req.addPathSegment("recordings")
                .addPathSegment("delete")
                .addPathSegment(id)
                .delete();
        return client.executeAsync(req);
    }

    public CompletableFuture<ApiResponse<Recording>> fetchRecordingDetails(String locale, String id) {
        Request req = requestFactory.newRequest(Recording.class);
        // The locale is sent as the Accept-Language header, so a value such as "en" asks for the
        // recording's details in that language.
        req.addHeader("Accept-Language", locale);
        req.addPathSegment("recordings")
                .addPathSegment("details")
                .addPathSegment(id)
                .get();
        return client.executeAsync(req);
    }

    /**
     * The user's recording space: total and left.
     */
    public CompletableFuture<ApiResponse<RecordingStorage>> fetchStorage(String locale) {
        // This method uses create instead of newRequest and keeps the generic
        // Request<RecordingStorage> type, so the response type is fixed by RecordingStorage.class.
        Request<RecordingStorage> req = requestFactory.create(RecordingStorage.class);
        req.addHeader("Accept-Language", locale);
        req.addPathSegment("recordings")
                .addPathSegment("storage")
                .get();
        return client.executeAsync(req);
    }

    public CompletableFuture<ApiResponse<List<Recording>>> fetchRecordings(String locale) {
        // A plain Class object cannot express List<Recording> because of type erasure, so a
        // ListTypeImpl wrapping Recording describes the response type given to create.
        Request req = requestFactory.create(new ListTypeImpl(Recording.class));
        req.addHeader("Accept-Language", locale);
        req.addPathSegment("recordings")
                .addPathSegment("list")
                .get();
        return client.executeAsync(req);
    }

    /**
     * The series flag is a query parameter. With recordSeries true, the POST goes to
     * recordings/schedule/{channelId}/{programId} with recordSeries set to true in the query
     * string.
     */
    public CompletableFuture<ApiResponse<Recording>> scheduleRecording(String locale, String channelId, String programId, boolean recordSeries) {
        Request req = requestFactory.newRequest(Recording.class);
        req.addHeader("Accept-Language", locale);
        req.addPathSegment("recordings")
                .addPathSegment("schedule")
                .addPathSegment(channelId)
                .addPathSegment(programId)
                .addQueryParam("recordSeries", recordSeries)
                .post();
        return client.executeAsync(req);
    }

}
