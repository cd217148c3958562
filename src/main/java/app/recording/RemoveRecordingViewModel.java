/*
 * Holds the recording and series ids for the delete dialog and turns each delete choice into a
 * RecordingsViewModel call that uses the recording id alone. setRecordingIds overwrites the single
 * RecordingIds object and sets it on ids again, so observers are notified although the reference
 * stays the same.
 */
package app.recording;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MediatorLiveData;

import com.soldetor.generic.apiclient.response.ApiResponse;

import app.recordings.RecordingsViewModel;

public class RemoveRecordingViewModel extends ViewModel {
    private final MediatorLiveData<RecordingIds> ids = new MediatorLiveData<>();
    private final RecordingIds recordingIdsState = new RecordingIds();

    private final RecordingsViewModel repository;

    /**
     * Unlike AddRecordingViewModel, no initial value is set, so getIds emits nothing until
     * setRecordingIds runs.
     */
    public RemoveRecordingViewModel(RecordingsViewModel repository) {
        this.repository = repository;
    }

    public LiveData<ApiResponse<Void>> removeRecording() {
        return repository.deleteRecording(recordingIdsState.recordingId);
    }

    public LiveData<ApiResponse<Void>> removeAllRecordings() {
        return repository.deleteAllRecordings(recordingIdsState.recordingId);
    }

    public LiveData<ApiResponse<Void>> removeSeriesRecordings() {
        // The server finds the series from the recording's id; seriesId only decides whether the
        // fragment offers the series buttons.
        return repository.deleteAllRecordedRecordings(recordingIdsState.recordingId);
    }

    public void setRecordingIds(String recordingId, String seriesId) {
        recordingIdsState.recordingId = recordingId;
        recordingIdsState.seriesId = seriesId;
        ids.setValue(recordingIdsState);
    }

    public MediatorLiveData<RecordingIds> getIds() {
        return this.ids;
    }

    public static class RecordingIds {
        /**
         * Package-private fields, read directly by RemoveRecordingFragment in the same package.
         */
        String recordingId, seriesId;
    }
}
