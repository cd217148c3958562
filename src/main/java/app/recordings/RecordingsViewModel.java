package app.recordings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import app.livedata.ResponseLiveData;

import com.soldetor.generic.apiclient.response.ApiResponse;
import com.soldetor.ott.android.library.main.model.recordings.Recording;
import com.soldetor.sportstribaltv.model.RecordingStorage;

import kb.c_2;

public class RecordingsViewModel {
    private final RecordingRepository repository;
    private final MediatorLiveData<Object> emptyResult = new MediatorLiveData<>();
    private final MediatorLiveData<ApiResponse<RecordingStorage>> storageResult = new ResponseLiveData<>();
    private final MediatorLiveData<ApiResponse<Recording>> recordingResult = new ResponseLiveData<>();
    private final MediatorLiveData<ApiResponse<Void>> voidResult = new ResponseLiveData<>();
    private final MutableLiveData<RecordingQuery> queryInput = new MutableLiveData<>();
    private final MutableLiveData<Boolean> refreshInput = new MutableLiveData<>();

    public RecordingsViewModel(RecordingRepository repository) {
        this.repository = repository;
        // A single observer instance is kept because refetchOnRefresh hands this same object to
        // storageResult on every refresh; a new lambda would be a different object each time.
        Observer<ApiResponse<RecordingStorage>> storageObserver = storageResult::m;
        storageResult.p(refreshInput, refresh -> refetchOnRefresh(storageObserver, refresh));
        // Each RecordingQuery placed in queryInput becomes a repository fetch through
        // queryRecordings.
        recordingResult.p(Transformations.b(queryInput, this::queryRecordings), recordingResult::o);
    }

    private void relayPendingStatus(LiveData<ApiResponse<Void>> pending, ApiResponse<Void> response) {
        voidResult.m(response);
        voidResult.q(pending);
    }

    private void relayCancelStatus(LiveData<ApiResponse<Void>> pending, ApiResponse<Void> response) {
        voidResult.m(response);
        voidResult.q(pending);
    }

    private void relayRemoveStatus(LiveData<ApiResponse<Void>> pending, ApiResponse<Void> response) {
        voidResult.m(response);
        voidResult.q(pending);
    }


    private void refetchOnRefresh(Observer<ApiResponse<RecordingStorage>> observer, Boolean refresh) {
        // Compared by identity, so only the Boolean.TRUE instance, which autoboxing yields, starts
        // a fetch; null and FALSE do nothing.
        if (refresh == Boolean.TRUE) {
            storageResult.n(observer);
            storageResult.p(repository.fetchStorage(), observer);
            refreshInput.o(Boolean.FALSE);
        }
    }


    private LiveData<ApiResponse<Recording>> queryRecordings(RecordingQuery query) {
        return repository.fetchRecording(query.userId, query.recordingId, query.refresh);
    }



    /**
     * voidResult is shared by delete, protect and unprotect, so an observer of it sees the results
     * of whichever of these ran last.
     */
    public LiveData<ApiResponse<Void>> deleteRecording(String recordingId) {
        voidResult.m(null);
        if (!c_2.f(recordingId)) {

            LiveData<ApiResponse<Void>> result = repository.deleteRecording(recordingId);
            // The lambda captures result, so the relay acts on the exact source it was attached
            // for.
            voidResult.p(result, apiResponse -> relayPendingStatus(result, apiResponse));
        }
        return voidResult;
    }

    public LiveData<ApiResponse<Void>> protectRecording(String recordingId) {
        voidResult.m(null);
        if (!c_2.f(recordingId)) {

            LiveData<ApiResponse<Void>> result = repository.cancelRecording(recordingId);
            voidResult.p(result, apiResponse -> relayCancelStatus(result, apiResponse));
        }
        return voidResult;
    }

    public LiveData<ApiResponse<Void>> unprotectRecording(String recordingId) {
        voidResult.m(null);
        if (!c_2.f(recordingId)) {

            LiveData<ApiResponse<Void>> result = repository.pauseRecording(recordingId);
            voidResult.p(result, apiResponse -> relayRemoveStatus(result, apiResponse));
        }
        return voidResult;
    }


    /**
     * The same recordingResult is returned for every call, so each load replaces what callers of
     * earlier loads observe.
     */
    public LiveData<ApiResponse<Recording>> loadRecording(String userId, String recordingId, boolean refresh) {
        recordingResult.o(null);
        // Both ids must pass the check; otherwise queryInput is left as it was and no new fetch
        // starts.
        if (!c_2.f(recordingId) && !c_2.f(userId)) {

            queryInput.o(new RecordingQuery(userId, recordingId, refresh));

        }
        return recordingResult;
    }

    /**
     * Carries the arguments of one loadRecording call; refresh goes to fetchRecording unchanged.
     */
    private static class RecordingQuery {
        public String recordingId;
        public String userId;
        public boolean refresh;

        public RecordingQuery(String userId, String recordingId, boolean refresh) {
            this.recordingId = recordingId;
            this.userId = userId;
            this.refresh = refresh;
        }
    }
}
