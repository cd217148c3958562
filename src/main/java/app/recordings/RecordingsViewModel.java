/*
 * Exposes recording storage, single-recording lookups and delete results as LiveData over
 * RecordingRepository. Storage is fetched when refreshInput becomes TRUE, after which the flag is
 * reset to FALSE. loadRecording() feeds a query LiveData whose switchMap runs the repository
 * fetch, so a new query replaces the previous one. The three deletes share voidResult: each clears
 * it, starts its request when the ID is non-empty, and relays that request's one response before
 * detaching it.
 */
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

import org.apache.commons.lang3.StringUtils;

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
        Observer<ApiResponse<RecordingStorage>> storageObserver = storageResult::postValue;
        storageResult.addSource(refreshInput, refresh -> refetchOnRefresh(storageObserver, refresh));
        // setValue suffices here because switchMap delivers its values on the main thread.
        recordingResult.addSource(Transformations.switchMap(queryInput, this::queryRecordings), recordingResult::setValue);
    }

    private void relayPendingStatus(LiveData<ApiResponse<Void>> pending, ApiResponse<Void> response) {
        // Posts the single response, then detaches the source so later emissions of that request
        // are not relayed.
        voidResult.postValue(response);
        voidResult.removeSource(pending);
    }

    private void relayCancelStatus(LiveData<ApiResponse<Void>> pending, ApiResponse<Void> response) {
        voidResult.postValue(response);
        voidResult.removeSource(pending);
    }

    private void relayRemoveStatus(LiveData<ApiResponse<Void>> pending, ApiResponse<Void> response) {
        voidResult.postValue(response);
        voidResult.removeSource(pending);
    }


    private void refetchOnRefresh(Observer<ApiResponse<RecordingStorage>> observer, Boolean refresh) {
        // Compared by identity with Boolean.TRUE, which autoboxed true values share; null and
        // FALSE do nothing.
        if (refresh == Boolean.TRUE) {
            storageResult.removeObserver(observer);
            // Each refresh adds the storage fetch as a new source feeding the same observer.
            storageResult.addSource(repository.fetchStorage(), observer);
            // Setting FALSE re-enters this observer synchronously, where it does nothing.
            refreshInput.setValue(Boolean.FALSE);
        }
    }


    /**
     * Runs for every query value, repeats included, and each run starts a new repository fetch.
     */
    private LiveData<ApiResponse<Recording>> queryRecordings(RecordingQuery query) {
        return repository.fetchRecording(query.userId, query.recordingId, query.refresh);
    }



    /**
     * voidResult is shared by the three deletes, so an observer of it sees the results
     * of whichever of these ran last.
     * They are the server's three deletes, each named after its call in RecordingApi.
     */
    public LiveData<ApiResponse<Void>> deleteAllRecordedRecordings(String recordingId) {
        // Clears the last delete's result; with an empty ID, null is the only value posted.
        voidResult.postValue(null);
        if (!StringUtils.isEmpty(recordingId)) {

            LiveData<ApiResponse<Void>> result = repository.deleteAllRecordedRecordings(recordingId);
            voidResult.addSource(result, apiResponse -> relayPendingStatus(result, apiResponse));
        }
        return voidResult;
    }

    public LiveData<ApiResponse<Void>> deleteAllRecordings(String recordingId) {
        voidResult.postValue(null);
        if (!StringUtils.isEmpty(recordingId)) {

            LiveData<ApiResponse<Void>> result = repository.deleteAllRecordings(recordingId);
            voidResult.addSource(result, apiResponse -> relayCancelStatus(result, apiResponse));
        }
        return voidResult;
    }

    public LiveData<ApiResponse<Void>> deleteRecording(String recordingId) {
        voidResult.postValue(null);
        if (!StringUtils.isEmpty(recordingId)) {

            LiveData<ApiResponse<Void>> result = repository.deleteRecording(recordingId);
            voidResult.addSource(result, apiResponse -> relayRemoveStatus(result, apiResponse));
        }
        return voidResult;
    }


    public LiveData<ApiResponse<Recording>> loadRecording(String userId, String recordingId, boolean refresh) {
        // Cleared synchronously, so observers see null before the new fetch answers; missing IDs
        // leave it null.
        recordingResult.setValue(null);
        if (!StringUtils.isEmpty(recordingId) && !StringUtils.isEmpty(userId)) {

            // Only queries with both IDs reach the repository.
            queryInput.setValue(new RecordingQuery(userId, recordingId, refresh));

        }
        return recordingResult;
    }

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
