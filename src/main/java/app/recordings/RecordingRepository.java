/*
 * Wraps each recording API future in a LiveData that receives exactly one value when the future
 * completes. The fetch and schedule calls pass SessionProvider's value, while the deletes pass
 * only the recording id. getRecording instead blocks until the answer arrives.
 */
package app.recordings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.api.ChannelDetailsApi;
import app.api.RecordingApi;
import app.config.AppConfig;
import app.executors.ExecutorProvider;
import app.session.SessionProvider;
import app.tv.ProgramStatusResolver;

import com.soldetor.generic.apiclient.response.ApiResponse;
import com.soldetor.ott.android.library.main.model.recordings.Recording;
import com.soldetor.sportstribaltv.model.RecordingStorage;

import java9.util.concurrent.CompletableFuture;

/**
 * The signed-in user's recordings on the server: details, scheduling, the three deletes and the
 * storage left. Each call answers once through the LiveData it returns.
 */
public class RecordingRepository {
    private final RecordingApi recordingApi;
    private final SessionProvider sessionProvider;

    public RecordingRepository(RecordingApi recordingApi, SessionProvider sessionProvider, ExecutorProvider executors,
                               AppConfig clock, ProgramStatusResolver statusResolver, ChannelDetailsApi channelDetailsApi) {
        this.recordingApi = recordingApi;
        this.sessionProvider = sessionProvider;
    }

    private static <T> LiveData<ApiResponse<T>> post(CompletableFuture<ApiResponse<T>> call) {
        MutableLiveData<ApiResponse<T>> result = new MutableLiveData<>();
        // postValue works from the completing thread and hands the value to the main thread. On
        // failure the response is null, so observers receive null instead of an ApiResponse and
        // must handle both.
        call.whenComplete((response, throwable) -> result.postValue(response));
        // Returned at once and still empty; observers see nothing until the call completes.
        return result;
    }

    public LiveData<ApiResponse<Recording>> fetchRecordingDetails(String recordingId) {
        return post(recordingApi.fetchRecordingDetails(sessionProvider.getSession(), recordingId));
    }

    /**
     * The user's recording with this id (a programme's or the recording's own), or null when there
     * is none or the server cannot be asked. Waits on the calling thread for the answer.
     */
    public Recording getRecording(String id) {
        // join() blocks the calling thread until the future completes, so this must not run on the
        // main thread.
        ApiResponse<Recording> response = recordingApi.fetchRecordingDetails(sessionProvider.getSession(), id).join();
        // An unsuccessful or null response maps to null; only a successful one yields its data.
        return response != null && response.isSuccessful() ? response.data : null;
    }

    public LiveData<ApiResponse<RecordingStorage>> fetchStorage() {
        return post(recordingApi.fetchStorage(sessionProvider.getSession()));
    }

    /**
     * Schedules the programme, or its whole series, for recording.
     */
    public LiveData<ApiResponse<Recording>> fetchRecording(String channelId, String programId, boolean recordSeries) {
        // The schedule answer comes back as a Recording, in the same one-shot LiveData that the
        // fetches use.
        return post(recordingApi.scheduleRecording(sessionProvider.getSession(), channelId, programId, recordSeries));
    }

    /** Deletes the one recorded episode. */
    public LiveData<ApiResponse<Void>> deleteRecording(String recordingId) {
        // Unlike the fetch and schedule calls, the deletes send no session value.
        return post(recordingApi.deleteRecording(recordingId));
    }

    /** Deletes all recorded episodes of the series. */
    public LiveData<ApiResponse<Void>> deleteAllRecordedRecordings(String recordingId) {
        return post(recordingApi.deleteAllRecordedRecordings(recordingId));
    }

    /** Deletes the scheduled and the recorded episodes. */
    public LiveData<ApiResponse<Void>> deleteAllRecordings(String recordingId) {
        return post(recordingApi.deleteAllRecordings(recordingId));
    }
}
