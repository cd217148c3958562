/*
 * Holds the channel, program and series ids for the add dialog and turns them into single or
 * series recording requests on RecordingsViewModel. One RecordingParams object is reused:
 * setRecordingParams overwrites its fields and sets it on paramsLiveData again, so observers are
 * notified even though the reference is unchanged.
 */
package app.recording;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MediatorLiveData;

import com.soldetor.generic.apiclient.response.ApiResponse;
import com.soldetor.ott.android.library.main.model.recordings.Recording;

import app.recordings.RecordingsViewModel;

public class AddRecordingViewModel extends ViewModel {
    private final RecordingParams params = new RecordingParams();
    private final MediatorLiveData<RecordingParams> paramsLiveData = new MediatorLiveData<>();

    private final RecordingsViewModel repository;

    public AddRecordingViewModel(RecordingsViewModel repository) {
        this.repository = repository;
        // Setting the empty params here means an observer gets a value, with every field null,
        // even before setRecordingParams is called.
        paramsLiveData.setValue(params);
    }

    public LiveData<ApiResponse<Recording>> loadRecording() {
        return repository.loadRecording(params.channelId, params.programId, false);
    }

    public LiveData<ApiResponse<Recording>> loadSeriesRecording() {
        return repository.loadRecording(params.channelId, params.programId, true);
    }

    public void setRecordingParams(String channelId, String programId, String seriesId) {
        params.channelId = channelId;
        params.programId = programId;
        params.seriesId = seriesId;
        paramsLiveData.setValue(params);
    }

    public LiveData<RecordingParams> getParamsLiveData() {
        return paramsLiveData;
    }

    public static class RecordingParams {
        public String channelId, programId, seriesId;
    }
}
