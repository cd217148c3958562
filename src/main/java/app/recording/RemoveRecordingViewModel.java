package app.recording;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.d0_2;
import androidx.lifecycle.r_2;

import com.soldetor.generic.apiclient.response.ApiResponse;

import app.recordings.RecordingsViewModel;

public class RemoveRecordingViewModel extends d0_2 {
    private final r_2<RecordingIds> ids = new r_2<>();
    /**
     * One shared instance, mutated in place. setRecordingIds hands this same object to ids every
     * time, never a copy.
     */
    private final RecordingIds recordingIdsState = new RecordingIds();

    private final RecordingsViewModel repository;

    public RemoveRecordingViewModel(RecordingsViewModel repository) {
        this.repository = repository;
    }

    /**
     * Each remove call reads recordingId at call time. It is null until setRecordingIds has run.
     */
    public LiveData<ApiResponse<Void>> removeRecording() {
        return repository.unprotectRecording(recordingIdsState.recordingId);
    }

    public LiveData<ApiResponse<Void>> removeAllRecordings() {
        return repository.protectRecording(recordingIdsState.recordingId);
    }

    public LiveData<ApiResponse<Void>> removeSeriesRecordings() {
        return repository.deleteRecording(recordingIdsState.recordingId);
    }

    public void setRecordingIds(String recordingId, String seriesId) {
        recordingIdsState.recordingId = recordingId;
        recordingIdsState.seriesId = seriesId;
        ids.o(recordingIdsState);
    }

    public r_2<RecordingIds> getIds() {
        return this.ids;
    }

    public static class RecordingIds {
        String recordingId, seriesId;
    }
}
